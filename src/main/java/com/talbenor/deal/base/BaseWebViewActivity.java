/*
 * Base screen that hosts a JavaScript-bridge WebView with a progress bar at the top. initViews
 * configures the WebView's settings and clients and registers a bridge handler named JSEcho. The
 * chrome client follows page progress up to 80 and then animates the bar to 100 and fades it out.
 * A load error runs a slower two-step animation to the same end. The title bar's back button and
 * the back key both step back through web history before finishing the screen. syncCookies copies
 * the last cookie from the OkGo cookie store into the WebView's CookieManager for a given URL.
 */
package com.talbenor.deal.base;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.talbenor.deal.R;
import com.talbenor.deal.session.UserInfoStore;
import com.talbenor.deal.bean.event.MessageEvent;
import com.talbenor.deal.bean.personage.UserInfoBean;
import com.talbenor.deal.utils.AppManager;
import com.talbenor.deal.weight.WebViewProgressBarLoading;

import java.util.ArrayList;

import okhttp3.Cookie;

public abstract class BaseWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.wb_url)
    protected BridgeWebView wbUrl;
    @BindView(R.id.top_progress)
    WebViewProgressBarLoading top_progress;
    protected UserInfoBean userInfo;
    protected String pageUrl;
    /**
     * Filled by syncCookies from the OkGo cookie store.
     */
    protected ArrayList<Cookie> cookies;

    /**
     * True while the final animation to 100 runs, so further progress callbacks at 80 or above do
     * not start it again.
     */
    private boolean progressFinishing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        userInfo = UserInfoStore.loadUser();
        initTitleBar(false, "体检预约", null, null, 0, 0, this);
        leftBackLayout.setOnClickListener(this);
        wbUrl.setDefaultHandler(new DefaultHandler());
        wbUrl.setWebViewClient(new ErrorWebViewClient(wbUrl));
        wbUrl.setWebChromeClient(new ProgressChromeClient());
        WebSettings settings = wbUrl.getSettings();
        String ua = settings.getUserAgentString();
        // A fixed suffix is appended straight onto the default user agent, with no separator.
        settings.setUserAgentString(ua + "shds");
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // This later call replaces the LOAD_DEFAULT set above, so pages load from the network
        // rather than from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The data and callback from page script are ignored. The handler posts a
        // "personageExitLogin" event, finishes this activity, then calls AppManager's
        // finishAllActivities.
        wbUrl.registerHandler("JSEcho", new com.github.lzyzsd.jsbridge.BridgeHandler() {
            @Override
            public void handler(String data, com.github.lzyzsd.jsbridge.CallBackFunction function) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("personageExitLogin"));
                finish();
                AppManager.getInstance().finishAllActivities();
            }
        });
        //隐藏页面中带有“QQ浏览器”文字的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs after every layout pass of the window. Only the first matching view is
                // hidden, and the search runs again on each later layout.
                ArrayList<View> outView = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Builds a one-second alpha animation from 1.0 to 0.0, wrapped in an AnimationSet.
     */
    private AnimationSet createFadeAnimation(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(1.0F, 0.0F);
        alpha.setDuration(1000L);
        animationSet.addAnimation(alpha);
        return animationSet;
    }

    private void clearWebCache() {
        this.wbUrl.clearHistory();
        this.wbUrl.clearFormData();
        this.wbUrl.clearCache(true);
    }

    private void onLoadingDone() {
        // Skipped once the activity is finishing. Otherwise it pins the bar at 100 and starts the
        // fade, which hides the bar when it ends.
        if (!this.isFinishing()) {
            this.top_progress.setNormalProgress(100);
            this.hideProgressWithFade();
        }

    }

    private void hideProgressWithFade() {
        AnimationSet fadeAnimation = this.createFadeAnimation(this.context);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // The bar is set to GONE after the fade; onProgressChanged and
                // finishProgressAnimation look for GONE and make the bar visible again on the next
                // load.
                BaseWebViewActivity.this.top_progress.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.top_progress.startAnimation(fadeAnimation);
    }

    /**
     * Empty hook for subclasses; ErrorWebViewClient calls it right after super.onPageFinished(view, url).
     */
    public void onPageFinished() {

    }

    /**
     * Error path. The bar is shown if hidden, animated to 80 and then to 100 with a duration
     * argument of 3500 each, and onLoadingDone then fades it out. Unlike the chrome client's path,
     * it does not check or set progressFinishing.
     */
    public void finishProgressAnimation() {
        if (View.GONE == this.top_progress.getVisibility()) {
            this.top_progress.setVisibility(View.VISIBLE);
        }
        top_progress.animateProgress(80, 3500, new WebViewProgressBarLoading.ProgressListener() {
            @Override
            public void onProgressEnd() {
                top_progress.animateProgress(100, 3500, new WebViewProgressBarLoading.ProgressListener() {
                    @Override
                    public void onProgressEnd() {
                        onLoadingDone();
                    }
                });
            }
        });
    }

    public class ErrorWebViewClient extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {
        public ErrorWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebViewActivity.this.onPageFinished();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On an error only the progress bar reacts; super is not called.
            if (!BaseWebViewActivity.this.isFinishing()) {
                BaseWebViewActivity.this.finishProgressAnimation();
            }
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        public ProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (!BaseWebViewActivity.this.isFinishing()) {
                if (View.GONE == BaseWebViewActivity.this.top_progress.getVisibility()) {
                    BaseWebViewActivity.this.top_progress.setVisibility(View.VISIBLE);
                }
                // Below 80 the bar simply follows progress. At 80 or above, the first callback
                // starts one animated run to 100, and later callbacks are ignored until it ends.
                // For example, callbacks 30, 70, 85 and 100 set 30 and 70, start the animation at
                // 85 and skip 100.
                if (newProgress >= 80) {
                    if (!BaseWebViewActivity.this.progressFinishing) {
                        BaseWebViewActivity.this.top_progress.animateProgress(100, 2500, new WebViewProgressBarLoading.ProgressListener() {
                            @Override
                            public void onProgressEnd() {
                                BaseWebViewActivity.this.onLoadingDone();
                                // Cleared after onLoadingDone, so the next page load can start the
                                // final animation again.
                                BaseWebViewActivity.this.progressFinishing = false;
                            }
                        });
                        BaseWebViewActivity.this.progressFinishing = true;
                    }
                } else {
                    BaseWebViewActivity.this.top_progress.setNormalProgress(newProgress);
                }
            }
        }
    }

    protected void syncCookies(String url) {
        cookies = (ArrayList<Cookie>) com.lzy.okgo.OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        // If the store is empty, the method returns before touching the WebView's existing
        // cookies.
        if (cookies == null || cookies.size() == 0) {
            return;
        }
        // Before Lollipop a CookieSyncManager has to exist before CookieManager is used, and its
        // sync call writes changes out; from Lollipop on, flush does that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        // Every existing WebView cookie, session cookies included, is removed before the single
        // new one is set.
        manager.removeSessionCookie();
        manager.removeAllCookie();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later block third-party cookies in a WebView by default; this turns
            // them on for wbUrl.
            manager.setAcceptThirdPartyCookies(wbUrl, true);
        }

        // Only the last cookie in the list is written, for the page's URL.
        manager.setCookie(url, cookies.get(cookies.size() - 1).toString());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_left_back:
                goBackOrFinish();
                break;
        }
    }

    /**
     * Steps back through the WebView's history first, and finishes the activity only when there is
     * no page left to go back to.
     */
    protected void goBackOrFinish() {
        if (wbUrl.canGoBack()) {
            wbUrl.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared, detached from its parent and only then destroyed.
        super.onDestroy();
        clearWebCache();
        ((ViewGroup) wbUrl.getParent()).removeView(wbUrl);
        wbUrl.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is always consumed here. Every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrFinish();
            result = true;
        }
        return result;
    }
}
