/*
 * Hosts the app's four bottom tabs in a pager that cannot be swiped, so tabs change only through
 * the bottom buttons, handleAction or the login broadcast, and all of these end in selectTab.
 * selectTab moves the pager, and the pager's page-change callback runs onTabSelected, which greys
 * every tab and then highlights the chosen one, animating it after a button tap. The personal tab
 * (index 3) depends on the stored login flag: without it, LoginNavigator opens the login screen
 * while pendingTab stays 3, and onWindowFocusChanged switches to the tab once a user record
 * exists. On creation the activity also starts DaemonService, registers the login receiver and
 * asks the server whether the installed version name differs from the current release.
 */
package com.talbenor.deal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.session.PreferenceHelper;
import com.talbenor.deal.session.UserInfoStore;
import com.talbenor.deal.activity.personage.LoginActivity;
import com.talbenor.deal.adapter.tab.FragmentTabAdapter;
import com.talbenor.deal.bean.home.VersionUpdateBean;
import com.talbenor.deal.bean.home.VersionUpdateDataBean;
import com.talbenor.deal.bean.personage.UserInfoBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ReceiverRegistrar;
import com.talbenor.deal.utils.AppVersionHelper;
import com.talbenor.deal.utils.BackPressExitHelper;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.fragment.commodity.AllCommodityFragment;
import com.talbenor.deal.fragment.home.HomePageFragment;
import com.talbenor.deal.fragment.information.InformationFragment;
import com.talbenor.deal.fragment.personage.PersonageFragment;
import com.talbenor.deal.survive.foreground.DaemonService;
import com.talbenor.deal.weight.NoScrollViewPager;
import com.talbenor.deal.weight.CommonDialog;
import com.talbenor.deal.weight.VersionUpdateDialog;

import java.util.ArrayList;

/**
 * 主页面
 */

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * 首页的变化页面
     */
    @BindView(R.id.vp_layouts)
    NoScrollViewPager vpLayout;
    /**
     * 首页的标签
     */
    @BindView(R.id.tv_home_page)
    TextView tvHomePage;
    @BindView(R.id.tv_commodit)
    TextView tvCommodit;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tv_personage)
    TextView tvPersonage;
    /**
     * 首页的 图片
     */

    @BindView(R.id.iv_home_page)
    ImageView ivHomePage;
    @BindView(R.id.iv_commodit)
    ImageView ivCommodit;
    @BindView(R.id.iv_information)
    ImageView ivInformation;
    @BindView(R.id.iv_personage)
    ImageView ivPersonage;
    /**
     * 首页的按钮布局
     */
    @BindView(R.id.ll_home_page)
    LinearLayout llHomePage;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_personage)
    LinearLayout llPersonage;
    /**
     * tab标签的Icon
     */
    private ArrayList<ImageView> tabIcons;
    /**
     * tab标签
     */
    private ArrayList<TextView> tabLabels;
    /**
     * 首页
     */
    private HomePageFragment homeFragment;
    /**
     * 全部商品
     */
    private AllCommodityFragment commodityFragment;
    /**
     * 资讯
     */
    private InformationFragment informationFragment;
    /**
     * 个人中心
     */
    private PersonageFragment personageFragment;
    /**
     * fragment页面集合  方便切换
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 当前显示的标签
     */
    private int currentTab = 0;
    /**
     * 即将显示的标签
     */
    private int pendingTab = 0;
    /**
     * 变化动画
     */
    private Animation tabAnimation;
    /**
     * Set to true by onClick before a button handles a tap, and cleared by onTabSelected after it
     * plays the bounce animation, so page changes started by a button press are the ones that
     * animate.
     */
    private boolean switchingTab = false;

    /**
     * 获取的用户信息
     */
    private UserInfoBean userInfo;
    /**
     * Built on the first expired-login notice and reused after that, so the message passed on the
     * first call is the one shown from then on.
     */
    private CommonDialog loginDialog;
    /**
     * Indexed by tab position, so the order must match fragments, tabIcons and tabLabels: 0 home,
     * 1 all commodities, 2 information, 3 personage; unselectedIcons follows the same order.
     */
    private int[] selectedIcons = {R.mipmap.icon_home_selected, R.mipmap.icon_commodit_selected, R.mipmap.icon_information_selected,
            R.mipmap.icon_personage_selected};
    private int[] unselectedIcons = {R.mipmap.icon_home_unselected, R.mipmap.icon_commodit_unselected, R.mipmap.icon_information_unselected,
            R.mipmap.icon_personage_unselected};
    private VersionUpdateDialog updateDialog;
    /**
     * Created on the first back press and kept, so every later press goes to the same helper
     * instance.
     */
    private BackPressExitHelper backPressExit;

    /**
     * 显示升级窗口
     */
    private void showUpdateDialog(final VersionUpdateBean mVersionUpdateBean) {
        final String imprint = mVersionUpdateBean.getImprint();
        updateDialog = new VersionUpdateDialog(MainActivity.this);

        // The release notes arrive as one string with '|' between entries, and each entry becomes
        // one line of the dialog body; for "Fix A|Fix B" the loop builds "Fix A\nFix B", while a
        // string with no '|' splits into one element and is shown unchanged.
        String[] update = imprint.split("\\|");
        final StringBuilder builder = new StringBuilder();
        if (update != null && update.length > 1) {
            for (int i = 0; i < update.length; i++) {
                if (i == 0) {
                    builder.append(update[0]);
                } else {
                    builder.append("\n");
                    builder.append(update[i]);
                }
            }
        } else {
            if (update != null && update.length == 1) {
                builder.append(update[0]);
            }
        }
        // The title carries the server's version number; the confirm button closes the dialog and
        // passes the download URL to HttpManager to fetch the update.
        updateDialog.setData("版本更新(" + mVersionUpdateBean.getNumber() + ")", builder.toString(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                /**
                 * 更新应用
                 */
                HttpManager.getInstance().downloadUpdate(MainActivity.this, mVersionUpdateBean.getDownUrl());
            }
        });
        updateDialog.show();

        // When getForcibly() returns "1", cancel closes this activity and ends the process, so the
        // app cannot be used without updating; any other value only dismisses the dialog.
        updateDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVersionUpdateBean.getForcibly().equals("1")) {
                    finish();
                    System.exit(0);
                } else {
                    updateDialog.dismiss();
                }
            }
        });
        /**
         * 是否为强制更新
         */
        if (mVersionUpdateBean.getForcibly().equals("1")) {
            // For a forced update the cancel button is relabelled as quitting the app, which
            // matches what its listener does.
            updateDialog.cancelButton.setText("退出应用");
        }
    }

    private void initViews() {
        // ButterKnife.bind fills the @BindView fields from the layout set in onCreate, so this
        // must run after setContentView and before any field below is used.
        ButterKnife.bind(this);
        DisplayUtils.setStatusBarTransparent(this);
        // 注册广播接收者
        ReceiverRegistrar.getInstance(this).registerSecondaryReceiver(loginReceiver);
        /**
         * 设置禁止滑动的viewPage
         */
        vpLayout.setNoScroll(true);
        /**
         * 对应页面添加到集合
         */
        homeFragment = new HomePageFragment();
        commodityFragment = new AllCommodityFragment();
        informationFragment = new InformationFragment();
        personageFragment = new PersonageFragment();
        // The order of these adds fixes each tab's index (0 home, 1 commodities, 2 information, 3
        // personage); onClick, handleAction, the receiver and the icon arrays all rely on it.
        fragments.add(homeFragment);
        fragments.add(commodityFragment);
        fragments.add(informationFragment);
        fragments.add(personageFragment);
        /**
         * 页面切换 适配器
         */
        FragmentTabAdapter mFragmentTabAdapter = new FragmentTabAdapter(this.getSupportFragmentManager(), null, fragments);
        // With the offscreen limit of 4 set next, all four pages are kept once created, because no
        // page is ever more than 3 away from the current one.
        vpLayout.setAdapter(mFragmentTabAdapter);
        /**
         * 设置缓存fragment的页面数量
         */
        vpLayout.setOffscreenPageLimit(4);
        /**
         * 标签的图标
         */
        tabIcons = new ArrayList<>();
        /**
         * 标签的文字
         */
        tabLabels = new ArrayList<>();
        // tabIcons and tabLabels are filled in tab order, so index i in either list matches
        // fragment i and selectedIcons[i].
        tabIcons.add(ivHomePage);
        tabIcons.add(ivCommodit);
        tabIcons.add(ivInformation);
        tabIcons.add(ivPersonage);
        tabLabels.add(tvHomePage);
        tabLabels.add(tvCommodit);
        tabLabels.add(tvInformation);
        tabLabels.add(tvPersonage);
        /**
         * 设置监听
         */
        llHomePage.setOnClickListener(this);
        llCommodity.setOnClickListener(this);
        llInformation.setOnClickListener(this);
        llPersonage.setOnClickListener(this);
        // No button press is pending yet, so nothing animates until the user taps a tab.
        switchingTab = false;
        /**
         * 设置滑动的回调监听
         */
        vpLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whether from a button, handleAction, the receiver or
                // onWindowFocusChanged, arrives here, so onTabSelected is the single place that
                // updates the tab visuals and currentTab.
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        /**
         * 检查版本更新（进入必须检查）
         */
        checkVersion();
    }

    /**
     * 显示用户登录失效信息
     */
    private void showLoginExpired(String message) {
        // 清除本地的登陆信息
        UserInfoStore.saveUser(null);
        // Clearing the stored user, the login flag and LoginNavigator's pending target together
        // makes openPersonageTab and onWindowFocusChanged both treat the user as logged out from
        // here on.
        PreferenceHelper.put(MainActivity.this, PreferenceHelper.LOGIN_KEY, "");
        LoginNavigator.clearPending();
        if (loginDialog == null) {
            loginDialog = new CommonDialog(MainActivity.this);
            loginDialog.setData("登录提示", message, "取消", "重新登录", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    // Re-login opens LoginActivity with the shared opening animation; when it
                    // closes, onWindowFocusChanged runs again on this activity.
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_activity_open, 0);
                }
            });
            loginDialog.buildDialog();
        }
        loginDialog.show();
    }


    /**
     * 点击下方按钮进入个人中心
     */
    private void openPersonageTab() {
        // pendingTab is set to 3 before the login check, so that if the login screen opens
        // instead, onWindowFocusChanged can finish the switch when this activity regains focus
        // with a stored user.
        pendingTab = 3;
        // The login flag is stored as a string, and an empty value means logged out. In that case
        // LoginNavigator opens the login screen and records MainActivity as the target.
        String isLogin = (String) PreferenceHelper.get(MainActivity.this, PreferenceHelper.LOGIN_KEY, "");
        if (TextUtils.isEmpty(isLogin)) {
            LoginNavigator.launch(MainActivity.this, MainActivity.class, null);
        } else {
            selectTab(3);
        }
    }

    /**
     * 获取服务器版本信息
     */
    private void checkVersion() {
        // The callback receives the parsed VersionUpdateDataBean; onError does nothing, so a
        // failed check shows no message.
        HttpManager.getInstance().get(this, "", false, "https://market.example/api/version/info", VersionUpdateDataBean.class, new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    VersionUpdateDataBean mVersionUpdateDataBean = (VersionUpdateDataBean) response;
                    /**
                     * 状态为"1"时才处理版本信息
                     */
                    if (mVersionUpdateDataBean.getStatus() == 1) {
                        // The response is used only when its status is 1 and it carries data.
                        VersionUpdateBean mVersionUpdateBean = mVersionUpdateDataBean.getData();
                        if (mVersionUpdateBean != null) {
                            // The check is plain string inequality, so any server version name
                            // that differs from the installed one, for example "1.3" against
                            // "1.2", opens the dialog.
                            if (!mVersionUpdateBean.getNumber().equals(AppVersionHelper.getVersionName(MainActivity.this))) {
                                showUpdateDialog(mVersionUpdateBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * 对TabLabel重置，还原默认状态
     */
    public void resetTabColors() {
        // Sets every label to grey #999999 and every icon to its unselected drawable;
        // onTabSelected calls this first, so only the tab it then highlights stands out.
        for (int i = 0; i < tabLabels.size(); i++) {
            tabLabels.get(i).setTextColor(Color.parseColor("#999999"));
            tabIcons.get(i).setImageDrawable(getResources().getDrawable(unselectedIcons[i]));
        }
    }

    /**
     * 选择tab位置对应的切换页面
     *
     * @param tab 目标标签位置
     */
    public void selectTab(int tab) {
        // A request for the page already shown is skipped; the false argument jumps without the
        // slide animation, and the pager's listener then runs onTabSelected.
        if (tab != vpLayout.getCurrentItem()) {
            vpLayout.setCurrentItem(tab, false);
        }
    }

    /**
     * 页面跳转
     */
    public void handleAction(String name) {
        if (name != null) {
            // "moreCommodity" opens tab 1, and "查询" goes through the same login check as the
            // personal tab button; a null or unknown name does nothing.
            switch (name) {
                case "moreCommodity":
                    selectTab(1);
                    break;
                case "查询":
                    openPersonageTab();
                    break;
            }
        }
    }

    /**
     * 选择tab 的对应效果展示
     *
     * @param tab 选中的标签位置
     */
    public void onTabSelected(int tab) {
        resetTabColors();
        for (int i = 0; i < tabLabels.size(); i++) {
            if (tab == i) {
                tabLabels.get(i).setTextColor(Color.parseColor("#333333"));
                tabIcons.get(i).setImageDrawable(getResources().getDrawable(selectedIcons[i]));
                // The animation plays only when switchingTab was set by a button tap, and the flag
                // is cleared right away, so a later change made in code stays still.
                if (switchingTab) {
                    // Loaded once and shared by the label and icon of whichever tab is chosen.
                    if (tabAnimation == null) {
                        tabAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_tab);
                    }
                    tabLabels.get(i).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    tabIcons.get(i).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    tabLabels.get(i).startAnimation(tabAnimation);
                    tabIcons.get(i).startAnimation(tabAnimation);
                    switchingTab = false;
                }
            }
        }
        // Both fields end equal to the tab now shown, so a pending request for tab 3 counts as
        // done once that tab is displayed.
        pendingTab = tab;
        currentTab = tab;
    }

    /**
     * 重写方法 后退按钮
     */
    @Override
    public void onBackPressed() {
        // The helper alone decides what a back press does; the default back handling is never
        // called here.
        if (backPressExit == null) {
            backPressExit = new BackPressExitHelper(this);
        }
        backPressExit.onBackPressed();
    }

    /**
     * 重写方法 点击事件
     */
    @Override
    public void onClick(View v) {
        // Set before the switch so that the page change this tap causes is animated by
        // onTabSelected.
        switchingTab = true;
        switch (v.getId()) {
            /**
             * 首页
             */
            case R.id.ll_home_page:
                selectTab(0);
                break;
            /**
             * 全部商品
             */
            case R.id.ll_commodity:
                selectTab(1);
                break;
            /**
             * 资讯
             */
            case R.id.ll_information:
                selectTab(2);
                break;
            /**
             * 个人中心
             */
            case R.id.ll_personage:
                openPersonageTab();
                break;
        }
    }

    /**
     * 重写方法 activity创建
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which binds its views and builds the tab lists
        // from them.
        setContentView(R.layout.activity_home);
        /**
         * 启动守护服务
         */
        startService(new Intent(getApplicationContext(), DaemonService.class));
        initViews();
    }

    /**
     * 重写方法 销毁调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so the receiver stops getting broadcasts once
        // this activity is destroyed.
        ReceiverRegistrar.getInstance(this).unregisterSecondaryReceiver(loginReceiver);
    }

    /**
     * 登录状态广播接收者
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The "type" extra selects the action: "exitLogin" only returns to the home tab,
                // while "personageExitLogin" also clears the login state and shows the
                // expired-login dialog; a missing or unknown type is ignored.
                String type = intent.getStringExtra("type");
                if (type != null) {
                    switch (type) {
                        case "exitLogin":
                            selectTab(0);
                            break;
                        case "personageExitLogin":
                            selectTab(0);
                            showLoginExpired("登录失效,请重新登录");
                            break;
                    }
                }
            }
        }
    };

    /**
     * Runs whenever the window gains or loses focus, including when LoginActivity closes and this
     * activity is shown again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            userInfo = UserInfoStore.loadUser();
            // Example: tapping the personal tab while logged out leaves pendingTab at 3; if login
            // saved a user, selectTab(3) runs here, and if the user backed out, userInfo is null
            // and pendingTab falls back to currentTab, say 0.
            if (pendingTab == 3 && userInfo != null) {
                selectTab(3);
            } else {
                pendingTab = currentTab;
            }
        }
    }
}
