/*
 * Robolectric tests cover the commodity flows: the all-commodities tab and its offline cache, the
 * details screen with its live price book, notices, charts and price polling, the sell and buy
 * popups, the show and delisting screens, and directional transfers that are sent, cancelled and
 * accepted. The tests share the local server, whose per-path hit counts show which requests were
 * made. They also share the "deal.server" system property, which points the app at that server or
 * at offline(), and the opened list of details controllers, which closeDetails destroys after each
 * test so that polling stops. Helpers such as allTab, openDetails and row wait for async loads
 * before they return views, so every check runs against data that has loaded.
 */
package com.talbenor.deal.commodity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talbenor.deal.AppTestBase;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.commodity.CommodityDelistingActivity;
import com.talbenor.deal.activity.commodity.CommodityDetailsActivity;
import com.talbenor.deal.activity.commodity.CommodityShowActivity;
import com.talbenor.deal.activity.commodity.DirectionalTransferActivity;
import com.talbenor.deal.activity.home.SubscriptionCommoditDetailsActivity;
import com.talbenor.deal.activity.information.InformationDetailsActivity;
import com.talbenor.deal.activity.personage.LoginActivity;
import com.talbenor.deal.activity.personage.LookTextActivity;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.fragment.commodity.AllCommodityFragment;
import com.talbenor.deal.fragment.commodity.MyCollectTransferFragment;
import com.talbenor.deal.fragment.commodity.MySendTransferFragment;
import com.talbenor.deal.fragment.home.HomePageFragment;
import com.talbenor.deal.session.LoginNavigator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: all commodities, details and trading, show, delisting, directional transfer. */
public class CommodityJobsTest extends AppTestBase {

    @Test
    public void allCommoditiesTabShowsRibbonsAndOpensScreensThroughTheLoginGate() {
        // Not logged in: this first half checks the list and the redirect to login.
        MainActivity main = startApp();
        main.findViewById(R.id.ll_commodity).performClick();
        // Recreating the activity while the list loads checks that the rows still arrive after a
        // configuration change.
        main = recreate(main); // the screen turns while the list loads
        RecyclerView rv = allTab(main);
        // Rows 0, 2, 3 and 4 each show a different state ribbon with a price label to match.
        assertRow(rv, 0, "流通", "最新报价", "100.00", "普洱熟茶");
        assertRow(rv, 2, "认购", "认购报价", "50.00", "武夷岩茶");
        assertRow(rv, 3, "展示", "展示价格", "120.00", "西湖龙井");
        assertRow(rv, 4, "退市", "退市价格", "60.00", "安溪铁观音");
        assertEquals("发行量10000(盒)", text(row(rv, 0), R.id.tv_commodit_number));
        row(rv, 0).performClick();
        // Without a login, tapping a row starts LoginActivity instead of the details.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        main = startAppLoggedIn();
        rv = allTab(main);
        row(rv, 2).performClick();
        // A subscription row opens its own details screen rather than the common one.
        assertEquals(SubscriptionCommoditDetailsActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        openDetails(rv, 0);
    }

    @Test
    public void allCommoditiesTabFallsBackToTheCacheOfflineAndRecoversOnPull() {
        // The server property is set before the app starts, so the first load fails and the retry
        // view is shown.
        System.setProperty("deal.server", offline());
        MainActivity main = startApp();
        main.findViewById(R.id.ll_commodity).performClick();
        AllCommodityFragment tab = fragment(main, AllCommodityFragment.class);
        waitFor(() -> tab.getView().findViewById(R.id.tv_anew_loading) != null);
        assertEquals("亲,网络未连接", text(tab.getView(), R.id.tv_titles));

        // Restoring the property and then calling onRefresh directly stands in for a pull, so the
        // next load reaches the server.
        System.setProperty("deal.server", server.url());
        tab.onRefresh();
        RecyclerView rv = tab.getView().findViewById(R.id.rv_commodity);
        waitFor(() -> rv.getAdapter().getItemCount() >= 5);
        // After recovery the error title is either removed from the tree or hidden.
        assertTrue(tab.getView().findViewById(R.id.tv_titles) == null || !tab.getView().findViewById(R.id.tv_titles).isShown());

        // A fresh app offline must show the rows saved by the successful load above, so the cache
        // outlives the activity.
        System.setProperty("deal.server", offline());
        RecyclerView cached = allTab(startApp());
        assertRow(cached, 4, "退市", "退市价格", "60.00", "安溪铁观音");
    }

    @Test
    @Config(qualifiers = "w360dp-h600dp-xhdpi") // a screen where the sell list gets less room than its five rows
    public void detailsShowGoodsLivePriceBookNoticesChartsAndStopPollingOnClose() {
        ActivityController<CommodityDetailsActivity> ctl = openDetails(allTab(startAppLoggedIn()), 1);
        CommodityDetailsActivity d = ctl.get();
        View v = d.findViewById(android.R.id.content);
        assertEquals("浙江安吉白茶100克", text(v, R.id.tv_commodit_name));
        assertEquals("8000", text(v, R.id.tv_issue));
        // Only the change value at the start is checked; what follows the two spaces is not.
        assertTrue(text(v, R.id.tv_commodit_rise).startsWith("0.50  "));
        // The last price must be drawn in this red.
        assertEquals(Color.parseColor("#E10B25"), ((TextView) v.findViewById(R.id.tv_commodit_price)).getCurrentTextColor());
        assertEquals("42.50/42.50", text(v, R.id.tv_max_price));
        assertEquals("42.00", text(row(d, R.id.rv_buy, 0), R.id.tv_commodit_price));
        assertEquals("15", text(row(d, R.id.rv_buy, 1), R.id.tv_order_number));
        assertEquals("43.00", text(row(d, R.id.rv_sell, 4), R.id.tv_commodit_price));
        // The top sell row shows the placeholder while the bottom one holds a real offer at 43.00,
        // so the book fills from the bottom.
        assertEquals("--", text(row(d, R.id.rv_sell, 0), R.id.tv_commodit_price));
        assertTrue(shadowOf((WebView) d.findViewById(R.id.wb_url)).getLastLoadDataWithBaseURL().data.contains("叶白脉绿"));

        d.findViewById(R.id.tv_notice).performClick();
        RecyclerView notices = d.findViewById(R.id.rv_notice);
        assertEquals(View.VISIBLE, notices.getVisibility());
        // All 17 notices must load before the first one is opened.
        waitFor(() -> notices.getAdapter().getItemCount() == 17);
        String title = text(row(notices, 0), R.id.tv_title);
        row(notices, 0).performClick();
        Intent news = shadowOf(app()).getNextStartedActivity();
        assertEquals(InformationDetailsActivity.class.getName(), news.getComponent().getClassName());
        // The notice is passed whole under LoginNavigator.extraKey, and its title matches the row
        // that was tapped.
        assertEquals(title, ((NoticeDataBean) news.getSerializableExtra(LoginNavigator.extraKey)).getTitle());
        d.findViewById(R.id.tv_intro).performClick();
        assertEquals(View.GONE, notices.getVisibility());

        d.findViewById(R.id.tv_history_price).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_history_price).getVisibility());
        LineChart line = d.findViewById(R.id.lc_price);
        waitFor(() -> line.getData() != null); // the history answer was not waited for yet
        // The history answer gives four line sets with 20 points in all, and five bars.
        assertEquals(4, line.getData().getDataSetCount());
        assertEquals(20, line.getData().getEntryCount());
        assertEquals(5, ((BarChart) d.findViewById(R.id.bc_price)).getData().getEntryCount());

        String market = "symbol/market?id=1002";
        int polled = server.hits(market);
        // Two more hits after the snapshot prove that polling runs repeatedly and not just once on
        // open.
        waitFor(() -> server.hits(market) >= polled + 2);
        ctl.pause().stop().destroy();
        // Half a second lets a poll that had already started finish before the count is taken.
        idleReal(500);
        int atClose = server.hits(market);
        idleReal(2500);
        // No hits in the next 2.5 s means destroying the activity cancelled the timer.
        assertEquals(atClose, server.hits(market));
    }

    @Test
    public void pendingSellOrderFreezesHoldingAndEntersTheBook() {
        CommodityDetailsActivity d = openDetails(allTab(startAppLoggedIn()), 0).get();
        // The test account holds 50 of this commodity, as the popup shows.
        d.findViewById(R.id.tv_sell).performClick();
        View p = popup();
        assertEquals("挂单卖出", text(p, R.id.tv_title));
        assertEquals("普洱熟茶TG1001", text(p, R.id.tv_commodit_name));
        assertEquals("50", text(p, R.id.tv_commodit_number));
        ((TextView) p.findViewById(R.id.et_number)).setText("10");
        ((TextView) p.findViewById(R.id.et_price)).setText("104");
        // The total is number times price, 10 × 104, shown as a double: "1040.0".
        assertEquals("1040.0", text(p, R.id.tv_entry_orders_price));
        p.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "挂单卖出成功".equals(ShadowToast.getTextOfLatestToast()));

        // The new order enters the sell book at row 1 with its price and quantity.
        waitFor(() -> text(row(d, R.id.rv_sell, 1), R.id.tv_commodit_price).equals("104.00"));
        assertEquals("10", text(row(d, R.id.rv_sell, 1), R.id.tv_order_number));
        d.findViewById(R.id.tv_sell).performClick();
        // 10 of the 50 held are now frozen by the pending order, leaving 40 to sell.
        assertEquals("40", text(popup(), R.id.tv_commodit_number));
    }

    @Test
    public void answeringASellOrderBuysItAndMovesPriceAndHolding() {
        CommodityDetailsActivity d = openDetails(allTab(startAppLoggedIn()), 0).get();
        // Row 4 of the sell book is the offer at 101.00 with 25 available, which this answer buys
        // from.
        row(d, R.id.rv_sell, 4).findViewById(R.id.tv_operation).performClick();
        View p = popup();
        assertEquals("应价买入确认", text(p, R.id.tv_title));
        assertEquals("可买数量:", text(p, R.id.tv_vendibility_number));
        assertEquals("25", text(p, R.id.tv_commodit_number));
        assertEquals("101.00", text(p, R.id.tv_sell_price));
        ((TextView) p.findViewById(R.id.et_number)).setText("5");
        // 5 × 101 gives "505.0".
        assertEquals("505.0", text(p, R.id.tv_entry_orders_price));
        p.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "应价买入成功".equals(ShadowToast.getTextOfLatestToast()));

        // The trade sets the last price to 101.00; the offer falls from 25 to 20, and the holding
        // rises from 50 to 55.
        waitFor(() -> text(d.findViewById(android.R.id.content), R.id.tv_commodit_price).equals("101.00"));
        waitFor(() -> text(row(d, R.id.rv_sell, 4), R.id.tv_order_number).equals("20"));
        d.findViewById(R.id.tv_sell).performClick();
        assertEquals("55", text(popup(), R.id.tv_commodit_number));
    }

    @Test
    public void tradePopupRefusesEmptyFieldsAndRelabelsPerType() {
        CommodityDetailsActivity d = openDetails(allTab(startAppLoggedIn()), 0).get();
        row(d, R.id.rv_sell, 4).findViewById(R.id.tv_operation).performClick();
        PopupWindow w = shadowOf(app()).getLatestPopupWindow();
        // Submitting an empty answer is refused with a toast, and the popup stays open.
        w.getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入应价买入数量", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isShowing());

        // The same window w stays showing after the buy button, so one popup object is reused and
        // relabelled per trade type.
        d.findViewById(R.id.tv_buy).performClick();
        View p = popup();
        p.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入挂单买入数量", ShadowToast.getTextOfLatestToast());
        ((TextView) p.findViewById(R.id.et_number)).setText("1");
        p.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入挂单买入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(w.isShowing());

        d.findViewById(R.id.tv_sell).performClick();
        assertEquals("可卖数量:", text(popup(), R.id.tv_vendibility_number));
        // None of the refused submits reached either create endpoint.
        assertEquals(0, server.hits("order/pending/create") + server.hits("order/bidding/create"));

        // shown again while its hide animation runs, it still closes on a tap on the backdrop
        w.getContentView().performClick();
        // Clicking the content view starts the hide, and reopening at once shows the popup again
        // before that animation ends.
        d.findViewById(R.id.tv_sell).performClick();
        idleFor(1000);
        tap(w.getContentView());
        idleFor(1000);
        assertFalse(w.isShowing());
    }

    @Test
    public void showAndDelistingScreensLoadFromTheHomeStrip() {
        // The home strip is expected to list 1004 and then 1005 as its first two rows: the first
        // opens the show screen, the second the delisting screen.
        server.listFirst("1004", "1005");
        MainActivity main = startAppLoggedIn();
        homeRow(main, 0).performClick();
        CommodityShowActivity show = next();
        waitFor(() -> shadowOf((WebView) show.findViewById(R.id.wb_url)).getLastLoadDataWithBaseURL() != null);
        // The show page loads its description as HTML through loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) show.findViewById(R.id.wb_url)).getLastLoadDataWithBaseURL().data.contains("明前采摘"));

        homeRow(main, 1).performClick();
        CommodityDelistingActivity gone = next();
        View v = gone.findViewById(android.R.id.content);
        waitFor(() -> text(v, R.id.tv_commodit_name).equals("安溪铁观音"));
        assertEquals("TG1005", text(v, R.id.tv_commodit_code));
        assertEquals("60.00", text(v, R.id.tv_commodit_price));
    }

    @Test
    public void delistingScreenShowsTheErrorStateAndRetries() {
        server.listFirst("1005");
        // The row is fetched while online; only the delisting screen's own load runs offline.
        View item = homeRow(startAppLoggedIn(), 0);
        System.setProperty("deal.server", offline());
        item.performClick();
        CommodityDelistingActivity gone = next();
        View v = gone.findViewById(android.R.id.content);
        waitFor(() -> v.findViewById(R.id.tv_titles) != null && v.findViewById(R.id.tv_titles).isShown());
        assertEquals("亲,网络未连接", text(v, R.id.tv_titles));

        System.setProperty("deal.server", server.url());
        v.findViewById(R.id.tv_anew_loading).performClick();
        waitFor(() -> text(v, R.id.tv_commodit_name).equals("安溪铁观音"));
        // After a retry the error view is removed from the tree, not just hidden.
        assertNull(v.findViewById(R.id.tv_titles));
    }

    @Test
    public void directionalTransferIsSentWithItsAgreementAndCancelled() {
        CommodityDetailsActivity d = openDetails(allTab(startAppLoggedIn()), 0).get();
        DirectionalTransferActivity t = openTransfer(d);
        assertEquals("普洱熟茶", text(t.findViewById(android.R.id.content), R.id.tv_commodit_name));
        // The agreement opens in a separate text screen with its title and HTML body.
        t.findViewById(R.id.tv_book).performClick();
        LookTextActivity book = next();
        assertEquals("定向转让协议", text(book.findViewById(android.R.id.content), R.id.tv_title));
        assertTrue(shadowOf((WebView) book.findViewById(R.id.wb_url)).getLastLoadDataWithBaseURL().data.contains("定向转让时间"));

        fill(t, "13800000002", "98", "5", "1234");
        // rl_sell picks the sell direction before submitting.
        t.findViewById(R.id.rl_sell).performClick();
        t.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "商品成功卖出".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send closes the transfer screen.
        assertTrue(t.isFinishing());

        // Reopening reloads the sent list, which must now hold the one pending transfer with its
        // check code.
        DirectionalTransferActivity again = openTransfer(d);
        Fragment sent = fragment(again, MySendTransferFragment.class);
        RecyclerView rv = sent.getView().findViewById(R.id.rv_data);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("1234", text(row(rv, 0), R.id.tv_code));
        assertEquals("卖出", text(row(rv, 0), R.id.tv_operation));
        assertEquals("待应价", text(row(rv, 0), R.id.tv_state));
        row(rv, 0).findViewById(R.id.tv_submit).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling asks first; the positive button confirms and the row's state changes to
        // withdrawn.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "交易取消成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> text(row(rv, 0), R.id.tv_state).equals("撤单"));
    }

    @Test
    public void receivedTransferIsAcceptedWithItsCodeAndMovesTheHolding() throws Exception {
        // The second trader posts a directional sell of 3 at 97 to this user with check code 4321
        // before the app starts, so it is waiting in the received list.
        asTrader2("order/directionpending/create", "symbolid=1001&receivename=" + USER
                + "&pendingtype=1&pendingprice=97&pendingnum=3&checkcode=4321");
        CommodityDetailsActivity d = openDetails(allTab(startAppLoggedIn()), 0).get();
        DirectionalTransferActivity t = openTransfer(d);
        RecyclerView rv = fragment(t, MyCollectTransferFragment.class).getView().findViewById(R.id.rv_data);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("13800000002", text(row(rv, 0), R.id.tv_account_number));
        assertEquals("应价", text(row(rv, 0), R.id.tv_submit));
        row(rv, 0).findViewById(R.id.tv_submit).performClick();

        Dialog code = ShadowDialog.getLatestDialog();
        // An empty check code is refused, and the dialog stays open for input.
        code.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入校验码", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isShowing());
        ((TextView) code.findViewById(R.id.et_code)).setText("4321");
        code.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "应价成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> text(row(rv, 0), R.id.tv_state).equals("应价"));

        // The sell popup is reopened on each try until the holding reads 53, the 50 held plus the
        // 3 received.
        waitFor(() -> {
            d.findViewById(R.id.tv_sell).performClick();
            return "53".equals(text(popup(), R.id.tv_commodit_number));
        });
    }

    @Test
    public void transferFormRefusesEmptyAccountZeroPriceAndUnreadTerms() {
        DirectionalTransferActivity t = openTransfer(openDetails(allTab(startAppLoggedIn()), 0).get());
        t.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入对方账号", ShadowToast.getTextOfLatestToast());
        // A price of "0 " with a trailing space is still refused as zero.
        fill(t, "13800000002", "0 ", "5", "1234");
        t.findViewById(R.id.tv_submit).performClick();
        assertEquals("价格不能为0", ShadowToast.getTextOfLatestToast());
        fill(t, "13800000002", "98", "5", "1234");
        ((android.widget.CheckBox) t.findViewById(R.id.cb_agree)).setChecked(false);
        t.findViewById(R.id.tv_submit).performClick();
        assertEquals("请同意服务条款并勾选", ShadowToast.getTextOfLatestToast());
        // Started without the commodity extras, the screen has no commodity to send, so submitting
        // gives the reload toast instead of a request.
        DirectionalTransferActivity unread = start(new Intent(app(), DirectionalTransferActivity.class));
        fill(unread, "13800000002", "98", "5", "1234");
        unread.findViewById(R.id.tv_submit).performClick();
        assertEquals("请检查网络，重新加载界面", ShadowToast.getTextOfLatestToast());
        // None of the refusals in this test posted a transfer.
        assertEquals(0, server.hits("order/directionpending/create"));
    }

    // ---- helpers ----

    private final List<ActivityController<CommodityDetailsActivity>> opened = new ArrayList<>();

    @After
    public void closeDetails() {
        // Controllers that a test already destroyed are skipped; the rest are closed so their
        // price timers stop before the next test.
        for (ActivityController<CommodityDetailsActivity> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }

    private static RecyclerView allTab(MainActivity main) {
        // The tab is clicked every time, and the helper waits for at least five rows so that any
        // row index up to 4 exists.
        main.findViewById(R.id.ll_commodity).performClick();
        RecyclerView rv = fragment(main, AllCommodityFragment.class).getView().findViewById(R.id.rv_commodity);
        waitFor(() -> rv.getAdapter().getItemCount() >= 5);
        return rv;
    }

    private static void assertRow(RecyclerView rv, int pos, String ribbon, String label, String price, String name) {
        View r = row(rv, pos);
        assertEquals(ribbon, text(r, R.id.tv_information_state));
        assertEquals(label, text(r, R.id.tv_price_state));
        assertEquals(price, text(r, R.id.tv_commodit_price));
        assertEquals(name, text(r, R.id.tv_commodit_name));
    }

    private static View homeRow(MainActivity main, int pos) {
        RecyclerView rv = fragment(main, HomePageFragment.class).getView().findViewById(R.id.rv_commodity);
        waitFor(() -> rv.getAdapter().getItemCount() >= 2);
        return row(rv, pos);
    }

    /** Opens the details of a row of the all-commodities tab; its price poll is stopped after the test. */
    private ActivityController<CommodityDetailsActivity> openDetails(RecyclerView rv, int pos) {
        row(rv, pos).performClick();
        ActivityController<CommodityDetailsActivity> ctl =
                Robolectric.buildActivity(CommodityDetailsActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        opened.add(ctl);
        // The expected code and price depend on the position: 0 gives TG1001 at 100.00, any other
        // gives TG1002 at 42.50, so only rows 0 and 1 fit.
        String[] seen = pos == 0 ? new String[]{"(TG1001)", "100.00"} : new String[]{"(TG1002)", "42.50"};
        waitFor(() -> text(ctl.get().findViewById(android.R.id.content), R.id.tv_commodit_code).equals(seen[0])
                && text(ctl.get().findViewById(android.R.id.content), R.id.tv_commodit_price).equals(seen[1]));
        // Waiting for five laid-out sell rows lets tests read any book row by index.
        waitFor(() -> ((RecyclerView) ctl.get().findViewById(R.id.rv_sell)).getChildCount() == 5);
        return ctl;
    }

    private DirectionalTransferActivity openTransfer(CommodityDetailsActivity d) {
        d.findViewById(R.id.tv_turn).performClick();
        DirectionalTransferActivity t = next();
        // The idle time lets the transfer screen's fragments create their views and start their
        // loads.
        idleFor(600);
        return t;
    }

    /**
     * The agreement is ticked on every fill, so tests that want it unticked clear it afterwards.
     */
    private static void fill(Activity t, String account, String price, String number, String code) {
        ((TextView) t.findViewById(R.id.et_account_number)).setText(account);
        ((TextView) t.findViewById(R.id.et_price)).setText(price);
        ((TextView) t.findViewById(R.id.et_number)).setText(number);
        ((TextView) t.findViewById(R.id.et_code)).setText(code);
        ((android.widget.CheckBox) t.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** A finger's tap at the top of the view, on the popup's backdrop. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one down time and are 50 ms apart at (5,5) in the view's own
        // coordinates, which reads as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idleFor(10);
    }

    private static View popup() {
        PopupWindow w = shadowOf(app()).getLatestPopupWindow();
        // The popup must be showing, so call this right after the action that opens it.
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    private static View row(Activity a, int listId, int pos) {
        return row((RecyclerView) a.findViewById(listId), pos);
    }

    private static View row(RecyclerView rv, int pos) {
        // The short idle lets a pending layout run; findViewHolderForAdapterPosition gives null
        // for rows not laid out, which is turned into an error naming the row.
        idleFor(50);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) throw new AssertionError("no row " + pos);
        return h.itemView;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Only the activity's top-level support fragments are searched, and the first instance of
        // the class is returned.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return (F) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Lets wall-clock time pass (the price poll runs on a java.util.Timer) while the main looper runs. */
    private static void idleReal(long ms) {
        long end = System.currentTimeMillis() + ms;
        // waitFor keeps running the looper until the wall clock passes the end.
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** The second trader acts on the stand-in server directly, as another phone would. */
    private String asTrader2(String api, String form) throws Exception {
        OkHttpClient c = new OkHttpClient();
        MediaType type = MediaType.get("application/x-www-form-urlencoded");
        String cookie;
        try (Response r = c.newCall(new Request.Builder().url(server.url() + "/api/user/login/")
                .post(RequestBody.create(type, "loginname=13800000002&password=" + PASSWORD)).build()).execute()) {
            // Only the name=value part of the login cookie is kept and sent with the second call.
            cookie = r.header("Set-Cookie").split(";")[0];
        }
        // The form is posted to /api/<api>/ as the second trader, and the body is returned as
        // text.
        try (Response r = c.newCall(new Request.Builder().url(server.url() + "/api/" + api + "/").header("Cookie", cookie)
                .post(RequestBody.create(type, form)).build()).execute()) {
            return r.body().string();
        }
    }
}
