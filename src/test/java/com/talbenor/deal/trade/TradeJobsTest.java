/*
 * Robolectric tests for the trading screens reached from the home page's service tiles:
 * subscribing, the transfer list, picking up goods, the stock and today's-orders tabs, and the
 * points mall. Each test starts a logged-in MainActivity, opens a screen through tile and finds
 * list rows by their visible text with row and find, polling until the data arrives. api prepares
 * server state outside the app by logging in over HttpURLConnection and posting a form in that
 * cookie session. refresh runs a SwipeRefreshLayout's listener by reflection, and login switches
 * the app's session to another trader.
 */
package com.talbenor.deal.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.AppTestBase;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.commodity.CommodityDetailsActivity;
import com.talbenor.deal.activity.personage.LoginActivity;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.fragment.home.EntryOrdersFragment;
import com.talbenor.deal.fragment.home.RepertoryFragment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Subscribe, transfer list, pick-up, stock and today's orders, points mall: each from the home page's tiles. */
public class TradeJobsTest extends AppTestBase {
    /**
     * Further accounts: TRADER3 is expected to start with no stock, orders or address, and TRADER2
     * with enough of today's orders for two pages.
     */
    static final String TRADER2 = "13800000002", TRADER3 = "13800000003";
    /**
     * Address form posted through api; the pick-up test expects it to show as consignee LiSi with
     * the address line asserted there.
     */
    static final String NEW_ADDRESS = "consignee=LiSi&mobile=13800000009&province=440000&city=440300&district=440305&address=No9";

    @Test
    public void subscribeFromTheTileToTheRecord() {
        MainActivity main = startAppLoggedIn();
        Activity list = tile(main, "认购");
        View row = row(list.findViewById(R.id.rv_data), "武夷岩茶");
        // The list row shows the price before the details screen loads its own copy.
        assertEquals("50.00", text(row, R.id.tv_commodit_price));
        row.performClick();
        Activity details = next();
        waitFor(() -> t(details, R.id.tv_commodit_price).equals("50.00"));
        assertEquals("3000(盒)", t(details, R.id.tv_surplus));
        details.findViewById(R.id.tv_submit).performClick();
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The popup caps the order at 200, so 201 is refused with the limit and 3 goes through.
        assertEquals("200", text(popup, R.id.tv_can_count));
        popup.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入认购数量", toast());
        ((TextView) popup.findViewById(R.id.et_number)).setText("201");
        popup.findViewById(R.id.tv_submit).performClick();
        assertEquals("最多可认购200", toast());
        ((TextView) popup.findViewById(R.id.et_number)).setText("3");
        popup.findViewById(R.id.tv_submit).performClick();
        waitFor(details::isFinishing);
        Activity success = next();
        success.findViewById(R.id.tv_black).performClick();
        Activity record = next();
        waitFor(() -> find(record.getWindow().getDecorView(), "武夷岩茶") != null);
        // find compares whole text, so this needs a view showing exactly "3@" in the record.
        assertTrue(find(record.getWindow().getDecorView(), "3@") != null);
    }

    @Test
    public void transferListRefreshesAndOpensTheDetailsOfTheTappedSymbol() {
        MainActivity main = startAppLoggedIn();
        Activity list = tile(main, "转让");
        RecyclerView rows = list.findViewById(R.id.rv_commodity);
        // Waiting for the first load before pulling keeps the refresh from racing it.
        row(rows, "普洱熟茶");
        TwinklingRefreshLayout refresh = list.findViewById(R.id.tl_refresh);
        refresh.startRefresh();
        waitFor(() -> !refresh.d());
        row(rows, "安吉白茶").performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The row tapped after refresh must carry symbol 1002 in its CommoditySendBean.
        assertEquals("1002", ((CommoditySendBean) open.getSerializableExtra(IntentKeys.EXTRA_DATA)).getSymbolid());
    }

    @Test
    public void pickUpGoodsToAnotherAddressShowsInTheRecord() throws Exception {
        // The address is added before the app starts, so the address list already offers it.
        api(USER, "customer/address/submitCustomerAddressInfo", NEW_ADDRESS);
        Activity affirm = openAffirm(startAppLoggedIn(), "安吉白茶");
        waitFor(() -> t(affirm, R.id.tv_max_number).equals("20"));
        assertEquals("张三 13800000001", t(affirm, R.id.tv_user_name));
        assertEquals("20", t(affirm, R.id.tv_commodit_number));
        affirm.findViewById(R.id.iv_add).performClick();
        // At the maximum of 20, add only toasts; cut then lowers the count to 19.
        assertEquals("最多提货20盒哦~", toast());
        affirm.findViewById(R.id.iv_cut).performClick();
        assertEquals("数量共计: 19", t(affirm, R.id.tv_total));

        affirm.findViewById(R.id.tv_commodit_number).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        TextView number = count.findViewById(R.id.et_commodit_number);
        // The count dialog clamps as text is set: 25000000000, beyond int range, comes back as the
        // maximum 20, and 0 comes back as 1.
        number.setText("25000000000");
        assertEquals("20", number.getText().toString());
        number.setText("0");
        assertEquals("1", number.getText().toString());
        number.setText("5");
        count.findViewById(R.id.dialog_button_finish).performClick();
        assertEquals("数量共计: 5", t(affirm, R.id.tv_total));

        // Choosing LiSi replaces the default name, phone and address on the confirm screen.
        pickAddress(affirm, "LiSi");
        assertEquals("LiSi 13800000009", t(affirm, R.id.tv_user_name));
        assertEquals("广东省深圳市南山区No9", t(affirm, R.id.tv_address));
        affirm.findViewById(R.id.tv_submit).performClick();
        waitFor(affirm::isFinishing);
        next().findViewById(R.id.tv_black).performClick();
        Activity record = next();
        // The pick-up record must list the five items just submitted.
        waitFor(() -> find(record.getWindow().getDecorView(), "共5件商品") != null);
    }

    @Test
    public void pickUpIsRefusedWithoutAnAddressThenWithoutAnAllowance() throws Exception {
        MainActivity main = startAppLoggedIn(TRADER3);
        Activity affirm = openAffirm(main, "普洱熟茶");
        waitFor(() -> t(affirm, R.id.tv_commodit_name).equals("普洱熟茶"));
        // TRADER3 may pick up nothing, yet submit checks the address first and only then the
        // allowance.
        assertEquals("0", t(affirm, R.id.tv_max_number));
        affirm.findViewById(R.id.iv_add).performClick();
        assertEquals("最多提货0盒哦~", toast());
        affirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择收货地址", toast());
        api(TRADER3, "customer/address/submitCustomerAddressInfo", NEW_ADDRESS);
        pickAddress(affirm, "LiSi");
        affirm.findViewById(R.id.tv_submit).performClick();
        assertEquals("可提货数量为0", toast());
        // Refused for the allowance, the confirm screen stays open.
        assertFalse(affirm.isFinishing());
    }

    @Test
    public void pickUpOfAGoodWithOnePropertyGroupIsSent() {
        Activity affirm = openAffirm(startAppLoggedIn(), "普洱熟茶");
        // The confirm screen loads its maximum of 50 for this good before submitting.
        waitFor(() -> t(affirm, R.id.tv_max_number).equals("50"));
        affirm.findViewById(R.id.tv_submit).performClick();
        // Submitting the default count must close the confirm screen.
        waitFor(affirm::isFinishing);
    }

    @Test
    public void stockTabsShowHoldingsAndTodaysOrdersAndRefresh() throws Exception {
        FragmentActivity stock = tile(startAppLoggedIn(), "库存");
        View holdings = fragment(stock, RepertoryFragment.class);
        // Holdings rows are found by the name/price text they show.
        View pu = row(holdings.findViewById(R.id.rv_data), "普洱熟茶/5000.00");
        assertEquals("50/50", text(pu, R.id.tv_commodit_number));
        assertEquals("250.00", text(pu, R.id.tv_profit_and_loss));

        // A pending order of 10 on symbol 1001, placed outside the app, must cut the available
        // count from 50 to 40 after a refresh.
        api(USER, "order/pending/create", "id=1001&pendingtype=1&pendingprice=101.00&pendingnum=10");
        refresh(holdings);
        waitFor(() -> text(row(holdings.findViewById(R.id.rv_data), "普洱熟茶/5000.00"), R.id.tv_commodit_number).equals("50/40"));
        ((TabLayout) stock.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View orders = fragment(stock, EntryOrdersFragment.class);
        refresh(orders);
        // Today's orders tab lists the same pending order, in the waiting state.
        assertEquals("待应价", text(row(orders.findViewById(R.id.rv_data), "普洱熟茶"), R.id.tv_order_state));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-xhdpi") // held sideways, the first page of ten fills the list
    public void todaysOrdersPageCancelOneAndEmptyAgainOnRefresh() throws Exception {
        FragmentActivity stock = tile(startAppLoggedIn(TRADER3), "库存");
        // TRADER3 starts with empty holdings and no orders for today, shown as placeholder texts.
        waitFor(() -> find(fragment(stock, RepertoryFragment.class), "还没有任何商品库存,赶快去添加吧~") != null);
        ((TabLayout) stock.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View orders = fragment(stock, EntryOrdersFragment.class);
        waitFor(() -> find(orders, "今日还未有挂单记录") != null);

        // Switches the app session to TRADER2, whose 15 orders span two pages.
        login(TRADER2);
        refresh(orders);
        RecyclerView rows = orders.findViewById(R.id.rv_data);
        row(rows, "安吉白茶");
        // Offline, scrolling to the end loads the next page, which fails and shows the retry
        // footer; the server URL is restored before the retry tap so the second page loads.
        System.setProperty("deal.server", offline());
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        View retry = row(rows, "加载失败，点击重试");
        System.setProperty("deal.server", server.url());
        retry.performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 16); // two pages of 10 and 5, and the footer
        rows.scrollToPosition(0);
        idleFor(100);
        // Position 0 must be laid out again, hence the scroll back and idle before reading its
        // view holder.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("15", text(first, R.id.tv_commodit_number));
        // Cancelling asks for confirmation; the positive button sends it, and the row then shows
        // the cancelled state with no action left.
        first.findViewById(R.id.tv_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_order_state).equals("已撤"));
        assertEquals("无", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_submit));

        login(TRADER3);
        // Back as TRADER3, the refresh must empty the list rather than keep TRADER2's rows.
        refresh(orders);
        waitFor(() -> find(orders, "今日还未有挂单记录") != null);
        idleFor(100);
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void pointsMallLoadsWithTheSessionCookieAndBackStepsThroughItsPages() {
        Activity mall = tile(startAppLoggedIn(), "积分商城");
        assertEquals("积分商城", t(mall, R.id.tv_title));
        WebView web = mall.findViewById(R.id.wb_url);
        assertEquals("http://app.example/#/mall", shadowOf(web).getLastLoadedUrl());
        // The page must load with the app's SESSION cookie already set for its URL.
        assertTrue(CookieManager.getInstance().getCookie("http://app.example/#/mall").contains("SESSION="));
        shadowOf(web).pushEntryToHistory("http://app.example/#/mall");
        shadowOf(web).pushEntryToHistory("http://app.example/#/mall/goods");
        // With two history entries the first back press steps back inside the page; the second
        // finds no history and closes the screen.
        mall.findViewById(R.id.fl_left_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(mall.isFinishing());
        mall.findViewById(R.id.fl_left_back).performClick();
        assertTrue(mall.isFinishing());
    }

    /** Goes back to the home tab and clicks the service tile with this title; returns the screen it opens. */
    static <T extends Activity> T tile(MainActivity main, String title) {
        // Home is selected first so rv_service is the home page's tile list; the idles let the
        // tiles bind and the opened screen finish setup.
        main.findViewById(R.id.ll_home_page).performClick();
        idleFor(100);
        row(main.findViewById(R.id.rv_service), title).performClick();
        T screen = next();
        idleFor(100);
        return screen;
    }

    static Activity openAffirm(MainActivity main, String name) {
        // Goes from the pick-up tile to the goods row and its info screen, waits until the loaded
        // name and its opening parenthesis show, then submits to reach the confirm screen.
        row(tile(main, "提货").findViewById(R.id.rv_data), name).performClick();
        Activity info = next();
        waitFor(() -> t(info, R.id.tv_commodit_name).startsWith(name + "("));
        info.findViewById(R.id.tv_submit).performClick();
        return next();
    }

    /** Opens the address list from the confirm screen, taps the address and hands its result back. */
    static void pickAddress(Activity affirm, String consignee) {
        affirm.findViewById(R.id.rl_address).performClick();
        // Peeks rather than pops, leaving the request recorded for the screen that next() opens,
        // and keeps its intent to relay the result.
        Intent ask = shadowOf(affirm).peekNextStartedActivityForResult().intent;
        Activity addresses = next();
        row(addresses.findViewById(R.id.rv_receiving_address), consignee).findViewById(R.id.ll_item).performClick();
        waitFor(addresses::isFinishing);
        // The chosen address reaches the confirm screen only through this relayed result.
        shadowOf(affirm).receiveResult(ask, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
    }

    /** Logs in again as this trader, on a login screen of its own; the clock runs on for its delayed user fetch. */
    static void login(String phone) {
        // A fresh login screen of its own, so the running MainActivity and stock screen stay where
        // they are.
        LoginActivity login = start(new Intent(app(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.et_user_name)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> {
            idleFor(100);
            return login.isFinishing();
        });
    }

    /** Test setup straight on the stand-in server, in a session of its own for this trader. */
    void api(String phone, String path, String form) throws Exception {
        String cookie = null;
        // The first pass logs in and keeps only the name=value part of Set-Cookie; the second
        // posts the form in that session.
        for (String[] call : new String[][]{{"user/login", "loginname=" + phone + "&password=" + PASSWORD}, {path, form}}) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/" + call[0]).openConnection();
            c.setDoOutput(true);
            if (cookie != null) c.setRequestProperty("Cookie", cookie);
            c.getOutputStream().write(call[1].getBytes(StandardCharsets.UTF_8));
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Any answer without status 1 fails the test, with the body as the message.
            assertTrue(answer, answer.contains("\"status\":1"));
            if (cookie == null) cookie = c.getHeaderField("Set-Cookie").split(";")[0];
        }
    }

    /** Pulls a holdings or orders tab down: runs the refresh listener its SwipeRefreshLayout was given. */
    static void refresh(View tab) throws Exception {
        // mListener is a private SwipeRefreshLayout field; calling it runs exactly what a pull
        // would, with no touch simulation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.findViewById(R.id.tl_refresh))).onRefresh();
        // Returns only once the refresh indicator is off, so the new rows have been handed to the
        // list.
        waitFor(() -> !((SwipeRefreshLayout) tab.findViewById(R.id.tl_refresh)).isRefreshing());
    }

    static View fragment(FragmentActivity a, Class<? extends Fragment> type) {
        // Throws with the class name if no fragment of that type is attached yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getName());
    }

    /** The list row that shows this text, once the list holds it. */
    static View row(RecyclerView list, String text) {
        // The one-slot array carries the match out of the lambda; only attached children are
        // searched, and when several match the last one wins.
        View[] found = new View[1];
        waitFor(() -> {
            idleFor(20);
            for (int i = 0; i < list.getChildCount(); i++)
                if (find(list.getChildAt(i), text) != null) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    static TextView find(View v, String text) {
        // isShown skips views that are hidden or not attached; matching is on the whole text,
        // depth-first, and the first hit is returned.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static String t(Activity a, int id) {
        // Reads through the decor view, so the View-based text helper also serves activities.
        return text(a.getWindow().getDecorView(), id);
    }

    static String toast() {
        // Newest toast only; read it straight after the step that raised it, before another toast
        // replaces it.
        return ShadowToast.getTextOfLatestToast();
    }
}
