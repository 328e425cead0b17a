/*
 * End-to-end Robolectric tests for the app's start-up and home screens. They cover the welcome
 * permissions leading to the main screen and its daemon service, the version-update dialog and its
 * download, tab switching and back-to-exit, and a status-2 answer that logs the user out. They
 * also cover the home page's notice ticker, banner and commodity strip, the cached lists used
 * offline, and the news tab's paging and error states. The static helpers read state straight from
 * views and from Robolectric's queues of dialogs and started activities. Each test points the app
 * at the live server or at offline() through the "deal.server" system property.
 */
package com.talbenor.deal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.talbenor.deal.AppTestBase;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.commodity.CommodityDelistingActivity;
import com.talbenor.deal.activity.commodity.CommodityDetailsActivity;
import com.talbenor.deal.activity.commodity.CommodityShowActivity;
import com.talbenor.deal.activity.home.IntegralShoppingMallActivity;
import com.talbenor.deal.activity.home.MakeOverActivity;
import com.talbenor.deal.activity.home.PickUpGoodsListActivity;
import com.talbenor.deal.activity.home.RepertoryActivity;
import com.talbenor.deal.activity.home.SubscriptionCommoditActivity;
import com.talbenor.deal.activity.home.WelcomeActivity;
import com.talbenor.deal.activity.information.InformationDetailsActivity;
import com.talbenor.deal.activity.personage.LoginActivity;
import com.talbenor.deal.application.SampleApplicationLike;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.download.DownloadTask;
import com.talbenor.deal.fragment.home.HomePageFragment;
import com.talbenor.deal.fragment.information.InformationFragment;
import com.talbenor.deal.fragment.personage.PersonageFragment;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.session.PreferenceHelper;
import com.talbenor.deal.survive.foreground.DaemonService;

import java.util.Arrays;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 8's jobs from the app's start, and HttpManager's logout on a status-2 answer (issue 4). */
public class HomeJobsTest extends AppTestBase {

    /** Robolectric's ViewAnimator shadow keeps mWhichChild at 0, so each text lands in getNextView(). */
    static String ticker(View home) {
        return ((TextView) ((TextSwitcher) home.findViewById(R.id.sc_textview)).getNextView()).getText().toString();
    }

    /**
     * Tapping the ticker must start InformationDetailsActivity with the notice under
     * LoginNavigator.extraKey. Returning that notice's title lets a test compare it with the
     * ticker text. The intent is taken off the queue, so a later started() call does not see it.
     */
    static String tappedNotice(View home) {
        home.findViewById(R.id.sc_textview).performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), detail.getComponent().getClassName());
        return ((NoticeDataBean) detail.getSerializableExtra(LoginNavigator.extraKey)).getTitle();
    }

    /**
     * The pager index is the tab: in these tests 0 is home, 1 commodities, 2 information and 3
     * personal.
     */
    static int tab(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.vp_layouts)).getCurrentItem();
    }

    /**
     * Fails at once with the class's name when no attached fragment matches, rather than with a
     * null view later.
     */
    static View page(MainActivity main, Class<?> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError(cls);
    }

    /**
     * Scrolling first and idling 100 ms lets the RecyclerView lay out and bind the row. Without
     * that, findViewHolderForAdapterPosition returns null for an off-screen position and the click
     * throws.
     */
    static void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idleFor(100);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * ShadowDialog keeps the latest dialog even after it is dismissed, so this returns null unless
     * that dialog is still showing. The tests use "dialog() != null" to mean a dialog is up.
     */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * Expects a showing dialog that holds this id; otherwise it throws.
     */
    static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity off the queue, so each call moves one intent further. Null
     * means no more screens were started.
     */
    static String started() {
        Intent i = shadowOf(app()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void startOpensMainOnceOnAPartialGrantAndStartsTheDaemon() {
        WelcomeActivity welcome = (WelcomeActivity) launch();
        // 1500 ms of looper time passes before the welcome screen's permission request is read.
        idleFor(1500);
        String[] perms = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        // The permission request itself is queued as a started activity with this action.
        // Consuming it here keeps started() on the app's own screens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app()).getNextStartedActivity().getAction());
        // Request code 200 with the middle permission denied: a partial grant must still open the
        // main screen.
        welcome.onRequestPermissionsResult(200, perms, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), started());
        // A second null read proves MainActivity was started only once for one permission answer.
        assertNull(started());
        assertTrue(welcome.isFinishing());
        MainActivity main = start(new Intent(app(), MainActivity.class));
        Intent daemon = shadowOf(main).getNextStartedService();
        assertEquals(DaemonService.class.getName(), daemon.getComponent().getClassName());
        // The service is built from the exact intent the main screen asked for. It must return
        // START_STICKY and stay in the foreground with a notification titled "Deal".
        DaemonService service = Robolectric.buildService(DaemonService.class, daemon).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(daemon, 0, 1));
        assertEquals("Deal", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        assertFalse(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void newVersionShowsImprintAndConfirmDownloadsThenInstallsThroughTheFileProvider() {
        server.setVersion("2.0", "0", "修复问题|新增功能");
        startApp();
        waitFor(() -> dialog() != null);
        assertEquals("版本更新(2.0)", dialogText(R.id.tv_title));
        assertEquals("修复问题\n新增功能", dialogText(R.id.tv_content));
        dialog().findViewById(R.id.tv_confirm).performClick();
        // The loading dialog is held here because the later checks run after it has closed and
        // dialog() would then return null.
        Dialog load = dialog();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.talbenor.deal.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file under DownloadTask.cacheDir must be exactly 48 * 1024 = 49152 bytes
        // when the install intent appears.
        assertEquals(48 * 1024, DownloadTask.cacheDir.length());
        assertEquals("已完成", ((TextView) load.findViewById(R.id.dialog_button_finish)).getText().toString());
        assertFalse(load.isShowing());

        // The second download must again leave 49152 bytes rather than 98304. This shows a repeat
        // download replaces the cached file instead of adding to it.
        start(new Intent(app(), MainActivity.class)); // back from the installer, updating again
        waitFor(() -> dialog() != null);
        dialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(app()).getNextStartedActivity().getType());
        assertEquals(48 * 1024, DownloadTask.cacheDir.length());
    }

    @Test
    public void updateCancelClosesTheDialogOrOffersToLeaveWhenForced() {
        server.setVersion("2.0", "0", "修复问题");
        startApp();
        waitFor(() -> dialog() != null);
        assertEquals("取消", dialogText(R.id.tv_cancel));
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertNull(dialog());
        // Flag "1" forces the update, so the cancel button's label changes from cancel to leaving
        // the app.
        server.setVersion("2.1", "1", "必须更新");
        start(new Intent(app(), MainActivity.class));
        waitFor(() -> dialog() != null);
        assertEquals("退出应用", dialogText(R.id.tv_cancel));
    }

    @Test
    public void tabsSwitchThePersonalTabOpensAfterLoginAndBackTwiceLeaves() {
        MainActivity main = startAppLoggedIn();
        // A logged-in start lands on tab 3.
        assertEquals(3, tab(main));
        main.findViewById(R.id.ll_information).performClick();
        assertEquals(2, tab(main));
        // The selected tab's label is opaque 0xFF333333, and the others are 0xFF999999.
        assertEquals(0xFF333333, ((TextView) main.findViewById(R.id.tv_information)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) main.findViewById(R.id.tv_personage)).getCurrentTextColor());
        assertTrue(main.findViewById(R.id.iv_information).getAnimation() != null);
        main.findViewById(R.id.ll_commodity).performClick();
        assertEquals(1, tab(main));
        main.findViewById(R.id.ll_home_page).performClick();
        // The first back press only shows the press-again toast. The second back press finishes
        // the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The ticker text is captured before destroy, so the check after 10000 ms of looper time
        // proves its timers stop with the screen.
        View home = page(main, HomePageFragment.class);
        String notice = ticker(home);
        destroy(main);
        idleFor(10000); // past the banner's auto-play interval and the ticker's
        assertEquals(notice, ticker(home));
    }

    @Test
    public void aStatus2AnswerFinishesScreensResetsToHomeAndOffersLogin() {
        MainActivity main = startAppLoggedIn();
        // A store whose SESSION cookie the server no longer accepts makes the next request come
        // back with status 2.
        MemoryCookieStore expired = new MemoryCookieStore();
        expired.save(Arrays.asList(Cookie.parse(HttpUrl.get(server.url()), "SESSION=expired; Path=/")));
        OkGo.getInstance().getCookieJar().setStore(expired);
        // Row 9 of the personal tiles opens the screen that the status-2 answer must then finish.
        clickRow(page(main, PersonageFragment.class).findViewById(R.id.rv_service), 9);
        Activity addresses = next();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_message) != null);
        assertEquals("登录失效,请重新登录", dialogText(R.id.tv_message));
        assertTrue(addresses.isFinishing());
        // Besides finishing that screen, the status-2 handling moves the pager back to tab 0 and
        // clears LOGIN_KEY to "".
        assertEquals(0, tab(main));
        assertEquals("", PreferenceHelper.get(app(), PreferenceHelper.LOGIN_KEY, ""));
        dialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void homePageShowsBannerNoticesAndTwoCommoditiesAndLinksThem() {
        MainActivity main = startApp();
        View home = page(main, HomePageFragment.class);
        // The ticker starts empty until the notice list arrives, so the test waits for text first.
        waitFor(() -> ticker(home).length() > 0);
        assertEquals("关于春节期间休市安排的公告", ticker(home));
        // After 2500 ms the first notice is still shown. After 1000 ms more, the second one is
        // shown, and each tap opens the notice shown at that moment.
        idleFor(2500);
        assertEquals("关于春节期间休市安排的公告", tappedNotice(home));
        idleFor(1000);
        assertEquals("普洱熟茶提货服务开通", ticker(home));
        assertEquals("普洱熟茶提货服务开通", tappedNotice(home));
        ViewPager banner = home.findViewById(R.id.viewPager);
        int first = banner.getCurrentItem();
        // Within 4100 ms of looper time the banner must auto-advance past its starting page.
        idleFor(4100);
        assertTrue(banner.getCurrentItem() > first);
        RecyclerView strip = home.findViewById(R.id.rv_commodity);
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        clickRow(strip, 0);
        // When logged out, a commodity row opens the login screen instead of the details screen.
        assertEquals(LoginActivity.class.getName(), started());
        home.findViewById(R.id.tv_look_more_commodity).performClick();
        assertEquals(1, tab(main));
        // After the pull refresh, the first row must show commodity 1004 and its display-price
        // label.
        server.listFirst("1004"); // a shown commodity takes the first row's place
        TwinklingRefreshLayout refresh = home.findViewById(R.id.tl_refresh);
        refresh.startRefresh();
        waitFor(() -> !refresh.d() && text(strip.getChildAt(0), R.id.tv_commodit_name).equals("西湖龙井"));
        assertEquals("展示价格", text(strip.getChildAt(0), R.id.tv_price_state));
    }

    @Test
    public void serviceTilesAndTheCommodityStripOpenTheirScreensWhenLoggedIn() {
        MainActivity main = startAppLoggedIn();
        main.findViewById(R.id.ll_home_page).performClick();
        View home = page(main, HomePageFragment.class);
        RecyclerView tiles = home.findViewById(R.id.rv_service);
        Class<?>[] screens = {SubscriptionCommoditActivity.class, MakeOverActivity.class, PickUpGoodsListActivity.class,
                RepertoryActivity.class, null, IntegralShoppingMallActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(tiles, i);
            assertEquals(screens[i] == null ? null : screens[i].getName(), started());
        }
        assertEquals(3, tab(main));
        RecyclerView strip = home.findViewById(R.id.rv_commodity);
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        settle(); // showing the home tab loads the strip again; its late answer resets the rows under the tap
        clickRow(strip, 0);
        Intent details = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first strip row carries symbol 1001 to the details screen.
        assertEquals("1001", ((CommoditySendBean) details.getSerializableExtra(LoginNavigator.extraKey)).getSymbolid());
    }

    @Test
    public void offlineTheHomePageShowsTheCachedListsAndOpensEachByStatus() {
        // Both caches are filled in the app's database before start. With the server offline, the
        // home page can only show these rows.
        SampleApplicationLike.getDaoSession().getNoticeDataBeanDao().insertInTx(Arrays.asList(
                new NoticeDataBean("9", null, "缓存公告", "0", "公告", "<p>x</p>", "1", "1", null, null, "2024-01-01")));
        SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().insertInTx(Arrays.asList(
                new CommodityDataBean("2001", "C1", "展示茶", "", "0", "1", "", "1.00", "2.00", "", ""),
                new CommodityDataBean("2002", "C2", "退市茶", "", "3", "1", "", "1.00", "3.50", "", "")));
        // LOGIN_KEY "true" counts as logged in, so strip rows open commodity screens instead of
        // login.
        PreferenceHelper.put(app(), PreferenceHelper.LOGIN_KEY, "true");
        System.setProperty("deal.server", offline());
        MainActivity main = startApp();
        View home = page(main, HomePageFragment.class);
        waitFor(() -> ticker(home).length() > 0);
        assertEquals("缓存公告", ticker(home));
        RecyclerView strip = home.findViewById(R.id.rv_commodity);
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        // The screen opened depends on the row's status field: "0" opens CommodityShowActivity,
        // and "3" opens CommodityDelistingActivity. The delisted row also passes on the price 3.50
        // given to it in the cache.
        clickRow(strip, 0);
        Intent show = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommodityShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("2001", ((CommoditySendBean) show.getSerializableExtra(LoginNavigator.extraKey)).getSymbolid());
        clickRow(strip, 1);
        Intent delisted = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommodityDelistingActivity.class.getName(), delisted.getComponent().getClassName());
        CommoditySendBean sent = (CommoditySendBean) delisted.getSerializableExtra(LoginNavigator.extraKey);
        assertEquals("2002", sent.getSymbolid());
        assertEquals("3.50", sent.getNewprice());
    }

    @Test
    public void newsTabPagesFifteenLoadsTheRestAndOpensAnArticle() {
        MainActivity main = startApp();
        main.findViewById(R.id.ll_information).performClick();
        RecyclerView list = page(main, InformationFragment.class).findViewById(R.id.rv_information);
        // The item count is 1 header + 15 articles of the first page + 1 load-more footer = 17.
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 15 + 1);
        // The server goes offline only after the first page has loaded, so scrolling to the footer
        // at position 16 fails. The footer then shows the retry text.
        System.setProperty("deal.server", offline());
        list.scrollToPosition(16);
        waitFor(() -> list.findViewHolderForAdapterPosition(16) != null
                && ((TextView) list.findViewHolderForAdapterPosition(16).itemView).getText().toString().equals("加载失败，点击重试"));
        System.setProperty("deal.server", server.url());
        // With the server back, tapping the footer retries. The count becomes 1 + 17 + 1 = 19,
        // which means the second page added 2 articles.
        list.findViewHolderForAdapterPosition(16).itemView.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 17 + 1);
        clickRow(list, 5);
        InformationDetailsActivity detail = next();
        assertEquals("茶叶市场周报", text(detail.getWindow().getDecorView(), R.id.tv_information_title));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_time).length() > 0);
        WebView web = detail.findViewById(R.id.wb_url);
        // The article body reaches the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本周茶叶现货价格稳中有升"));
    }

    @Test
    public void newsTabShowsTheNetworkErrorAndAPullReloads() {
        System.setProperty("deal.server", offline());
        MainActivity main = startApp();
        main.findViewById(R.id.ll_information).performClick();
        View news = page(main, InformationFragment.class);
        // An offline first load shows the network-error view and no list.
        waitFor(() -> news.findViewById(R.id.tv_titles) != null);
        assertEquals("亲,网络未连接", text(news, R.id.tv_titles));
        System.setProperty("deal.server", server.url());
        ((TwinklingRefreshLayout) news.findViewById(R.id.tl_refresh)).startRefresh();
        RecyclerView list = news.findViewById(R.id.rv_information);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 15 + 1);
        // A pull refresh that succeeds removes the error view.
        assertNull(news.findViewById(R.id.tv_titles));
        // With no articles on the server, a refresh shows the empty text instead.
        server.clearArticles();
        ((TwinklingRefreshLayout) news.findViewById(R.id.tl_refresh)).startRefresh();
        waitFor(() -> news.findViewById(R.id.tv_content) != null && text(news, R.id.tv_content).equals("暂无任何资讯"));
        idleFor(100);
        // 100 ms of idling lets the list lay out after the empty answer. Only the header row then
        // remains as a child.
        assertEquals(1, list.getChildCount()); // the header alone
    }
}
