/*
 * End-to-end Robolectric tests for the personal centre's money screens: binding and unbinding a
 * bank card, withdrawing, recharging through two payment ways, and the record lists with their
 * paging and date filters. Screens are reached through intents. asked waits until the app requests
 * a screen and takes that intent, and open starts it. openCard stores the bank-card controller in
 * the card field, and region needs that field to deliver the region pickers' answers as new
 * intents, so fillCard works only after openCard. Record lists hold a header and a footer around
 * the data, which is why rows subtracts two and cell skips one. Server data is prepared through
 * api, a plain HttpURLConnection client outside the app's own client, which carries the session
 * cookie from call to call.
 */
package com.talbenor.deal.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talbenor.deal.AppTestBase;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.personage.BankCardInfoActivity;
import com.talbenor.deal.activity.personage.CityListActivity;
import com.talbenor.deal.activity.personage.FundRecordActivity;
import com.talbenor.deal.activity.personage.IfDoneRecordActivity;
import com.talbenor.deal.activity.personage.IntroduceRecordActivity;
import com.talbenor.deal.activity.personage.KnockdownPriceRecordActivity;
import com.talbenor.deal.activity.personage.PayActivity;
import com.talbenor.deal.activity.personage.ProvinceListActivity;
import com.talbenor.deal.activity.personage.ShippingSpaceRecordActivity;
import com.talbenor.deal.activity.personage.SubscriptionRecordActivity;
import com.talbenor.deal.activity.personage.UnionPayActivity;
import com.talbenor.deal.activity.personage.WithdrawActivity;
import com.talbenor.deal.fragment.personage.PersonageFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class MoneyJobsTest extends AppTestBase {
    /**
     * fillCard types these numbers into the form, and the withdraw screen must echo CARD back.
     */
    static final String CARD = "6222020200112233446", ID_CARD = "110101199001011237";
    /**
     * Set by openCard and used by region. JUnit makes a new test instance per test, so it never
     * carries over.
     */
    private ActivityController<BankCardInfoActivity> card;

    // ---- bank card, withdraw, recharge ----

    @Test
    public void bankCardFormBindsTheCardThenUnbindsIt() throws Exception {
        MainActivity main = startAppLoggedIn();
        BankCardInfoActivity a = openCard(main, 1);
        waitFor(() -> a.findViewById(R.id.scrollView).isShown());
        // An empty form is refused before anything else with the choose-a-payment-way toast.
        click(a, R.id.tv_submit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The city picker refuses to open before a province is chosen.
        click(a, R.id.tv_city);
        assertEquals("请先选择所在省份", ShadowToast.getTextOfLatestToast());
        fillCard(a);
        click(a, R.id.tv_side);
        ListView sides = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_data);
        // This taps the second row of the popup that tv_side opens.
        sides.performItemClick(sides.getAdapter().getView(1, null, sides), 1, 1);
        click(a, R.id.tv_submit);
        waitFor(() -> a.findViewById(R.id.rl_layouts).isShown());
        assertEquals("招商银行", text(a, R.id.tv_bank_card));
        // The bound card shows only its last four digits, "3446" from CARD.
        assertEquals("3446", text(a, R.id.tv_bank_card_number));
        assertEquals(R.drawable.icon_zhaoshang, shadowOf(((ImageView) a.findViewById(R.id.iv_bankcrad)).getDrawable()).getCreatedFromResId());
        click(a, R.id.tv_unbind);
        Dialog code = ShadowDialog.getLatestDialog();
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) code.findViewById(R.id.et_code)).setText(server.lastSmsCode(USER));
        code.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> a.findViewById(R.id.scrollView).isShown());
        assertFalse(a.findViewById(R.id.rl_layouts).isShown());
        // After unbinding, the form is shown again with an empty card number.
        assertEquals("", text(a, R.id.et_bank_card_number));
    }

    @Test
    public void withdrawBindsTheMissingCardThenTakesMoneyOffTheAccount() throws Exception {
        MainActivity main = startAppLoggedIn();
        // the funds give the usable money; the card check's loading dialog would cancel their pending request
        waitFor(() -> text(personal(main), R.id.tv_property).length() > 3);
        personal(main).findViewById(R.id.ll_withdraw).performClick();
        // With no card bound, withdrawing first shows an AlertDialog. Its positive button asks for
        // the bank-card screen, which openCard(null, 0) then picks up.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        BankCardInfoActivity a = openCard(null, 0);
        assertTrue(a.findViewById(R.id.scrollView).isShown());
        fillCard(a);
        click(a, R.id.tv_submit);
        WithdrawActivity w = open(WithdrawActivity.class);
        assertEquals("招商银行: " + CARD, text(w, R.id.tv_bank_card));
        // 100000.00 is the usable money loaded from the funds.
        assertEquals("100000.00", text(w, R.id.tv_price));
        assertEquals("已验证手机: " + USER, text(w, R.id.tv_phone_number));
        click(w, R.id.tv_submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        click(w, R.id.tv_get_code);
        // Sending a code disables the button while it counts down, with a label ending in "s".
        waitFor(() -> !w.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(w, R.id.tv_get_code).endsWith("s"));
        set(w, R.id.et_code, server.lastSmsCode(USER));
        set(w, R.id.et_withdraw_deposit, "100001");
        click(w, R.id.tv_submit);
        waitFor(() -> "提现金额超过可用资金".equals(ShadowToast.getTextOfLatestToast()));
        set(w, R.id.et_withdraw_deposit, "250.");
        click(w, R.id.tv_submit);
        waitFor(w::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        Activity flow = openRecords(main, 3, FundRecordActivity.class);
        waitFor(() -> rows(flow) == 2);
        assertEquals("提现", cell(flow, 0, R.id.tv_type));
        assertEquals("99750.00", cell(flow, 0, R.id.tv_back_price));
        // A withdraw screen started directly, with nothing loaded, has no phone number. Asking for
        // a code therefore shows the invalid-number toast.
        WithdrawActivity noCard = start(new Intent(app(), WithdrawActivity.class));
        click(noCard, R.id.tv_get_code);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = PostShadow.class)
    public void rechargeSendsUnionPayToTheGatewayFormAndWeChatToTheBrowserUnpaid() {
        MainActivity main = startAppLoggedIn();
        personal(main).findViewById(R.id.ll_pay).performClick();
        Activity pay = open(PayActivity.class);
        idleFor(50);
        // Amount tile 5 reveals the free amount field.
        item(pay.findViewById(R.id.rv_save_price), 5).performClick();
        assertTrue(pay.findViewById(R.id.et_price).isShown());
        click(pay, R.id.tv_submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        set(pay, R.id.et_price, "20001");
        click(pay, R.id.tv_submit);
        assertEquals("充值金额不能大于20000", ShadowToast.getTextOfLatestToast());
        set(pay, R.id.et_price, "500");
        click(pay, R.id.tv_submit);
        UnionPayActivity union = open(UnionPayActivity.class);
        assertEquals("银联支付", text(union, R.id.tv_title));
        // The captured post must go to the gateway address with the interface name, transaction
        // data, signature and merchant fields.
        assertEquals("https://pay.yoyipay.com/pay/anonymousPayOrder.do", PostShadow.url);
        assertTrue(PostShadow.data, PostShadow.data.contains("interfaceName=anonymousPayOrder") && PostShadow.data.contains("tranData=")
                && PostShadow.data.contains("merSignMsg=") && PostShadow.data.contains("merchantId="));
        // Switching to payment way 1 rebuilds the amount tiles, so tile 1 becomes 800, and lowers
        // the limit to 1000.
        item(pay.findViewById(R.id.rv_save_way), 1).performClick();
        idleFor(50);
        assertEquals("800", text(item(pay.findViewById(R.id.rv_save_price), 1), R.id.tv_save));
        set(pay, R.id.et_price, "1001");
        click(pay, R.id.tv_submit);
        assertEquals("充值金额不能大于1000", ShadowToast.getTextOfLatestToast());
        set(pay, R.id.et_price, "500");
        click(pay, R.id.tv_submit);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The second way opens the browser on the server's payment URL, with totalAmount formatted
        // as 500.00.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(server.url() + "/pay/tianyunmao?shopNo=SHOP0001&totalAmount=500.00&"));
        Activity flow = openRecords(main, 3, FundRecordActivity.class);
        // After both submissions the fund flow lists exactly one deposit row.
        waitFor(() -> rows(flow) == 1);
        assertEquals("入金", cell(flow, 0, R.id.tv_type));
    }

    // ---- records ----

    @Test
    public void fundFlowRequeriesPageZeroAndLoadsMoreInTheQueriedRange() throws IOException {
        buyOneByOne(16);
        FundRecordActivity f = openRecords(startAppLoggedIn(), 3, FundRecordActivity.class);
        // The first page holds 15 rows.
        waitFor(() -> rows(f) == 15);
        assertEquals("买入普洱熟茶", cell(f, 0, R.id.tv_type));
        RecyclerView chips = f.findViewById(R.id.rv_date);
        View query = f.findViewById(R.id.tv_query);
        scrollToEnd(f);
        // Loading more gives 17 rows and the no-more-data footer.
        waitFor(() -> rows(f) == 17);
        assertEquals("没有更多数据", footer(f));
        list(f).scrollToPosition(0);
        idleFor(50);
        // Querying again reloads from page zero, so the list drops back to 15 rows.
        query.performClick();
        waitFor(() -> rows(f) != 17);
        assertEquals(15, rows(f));
        // Chip 1 changes the range. Loading more again reaches 17 rows, which shows that paging
        // keeps to the queried range.
        item(chips, 1).performClick();
        scrollToEnd(f);
        waitFor(() -> rows(f) != 15);
        assertEquals(17, rows(f));
    }

    @Test
    public void dateRangeChecksEmptyTextAndAFailedPage() throws IOException {
        buyOneByOne(16);
        FundRecordActivity f = openRecords(startAppLoggedIn(), 3, FundRecordActivity.class);
        waitFor(() -> rows(f) == 15);
        RecyclerView chips = f.findViewById(R.id.rv_date);
        TextView start = f.findViewById(R.id.tv_start_time), end = f.findViewById(R.id.tv_end_time);
        View query = f.findViewById(R.id.tv_query);
        // Chip 2 fixes the range to the last seven days. The start field is disabled and shows
        // today minus 7 days.
        item(chips, 2).performClick();
        assertFalse(start.isEnabled());
        assertEquals(LocalDate.now().minusDays(7).toString(), start.getText().toString());
        // Chip 3 makes the dates editable.
        item(chips, 3).performClick();
        assertTrue(start.isEnabled());
        int year = LocalDate.now().getYear();
        end.performClick();
        // An end date a year ahead is rejected because it is after today. A start date a year
        // ahead is rejected because it is after the end.
        pick(year + 1);
        assertEquals("结束时间不能大于当前时间", ShadowToast.getTextOfLatestToast());
        start.performClick();
        pick(year + 1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        start.performClick();
        pick(year - 1);
        end.performClick();
        // An end date two years back is rejected because it is before a start one year back. End
        // one year back is then accepted.
        pick(year - 2);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        end.performClick();
        pick(year - 1);
        assertEquals(LocalDate.now().minusYears(1).toString(), end.getText().toString());
        query.performClick();
        // A range of one day a year ago holds no records, so the empty text is shown.
        waitFor(() -> f.findViewById(R.id.tv_content).isShown());
        assertEquals("暂无资金流水记录", text(f, R.id.tv_content));
        item(chips, 0).performClick();
        query.performClick();
        waitFor(() -> rows(f) == 15);
        // Going offline after page zero makes the next page fail with the network toast and the
        // retry footer.
        System.setProperty("deal.server", offline());
        scrollToEnd(f);
        waitFor(() -> "网络异常,请检查网络是否连接".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载失败，点击重试", footer(f));
    }

    @Test
    public void recordScreensListTheServersRows() throws IOException {
        String me = api(null, "user/login?loginname=" + USER + "&password=" + PASSWORD);
        // The demo user makes a buy bid for 1001, a subscription to 1003 and a pending sell of 4
        // of 1002 at 42.50. A second user then bids for 4 of 1002 at the same price.
        api(me, "order/bidding/create?id=1001&biddingtype=0&biddingnum=2&biddingprice=101.00");
        api(me, "subscribe/create?symbolid=1003&subscribecount=3");
        api(me, "order/pending/create?id=1002&pendingtype=1&pendingprice=42.50&pendingnum=4");
        api(api(null, "user/login?loginname=13800000002&password=" + PASSWORD), "order/bidding/create?id=1002&biddingtype=0&biddingnum=4&biddingprice=42.50");
        MainActivity main = startAppLoggedIn();
        // Each record screen opens from its personal tile: 2 trades, 4 filled pending orders, 5
        // subscriptions, 6 introductions, 7 positions.
        Activity r = openRecords(main, 2, KnockdownPriceRecordActivity.class);
        waitFor(() -> rows(r) == 1);
        assertEquals("买入", cell(r, 0, R.id.tv_type));
        assertEquals("101.00@", cell(r, 0, R.id.tv_commodit_price));
        Activity d = openRecords(main, 4, IfDoneRecordActivity.class);
        waitFor(() -> rows(d) == 1);
        assertEquals("挂单卖出", cell(d, 0, R.id.tv_type));
        assertEquals("4@", cell(d, 0, R.id.tv_commodit_number));
        Activity s = openRecords(main, 5, SubscriptionRecordActivity.class);
        waitFor(() -> rows(s) == 1);
        assertEquals("武夷岩茶", cell(s, 0, R.id.tv_commodit_name));
        assertEquals("Android", cell(s, 0, R.id.tv_source));
        Activity i = openRecords(main, 6, IntroduceRecordActivity.class);
        // The introductions screen's counts arrive apart from its rows, so the wait also covers
        // the right-hand count.
        waitFor(() -> rows(i) == 2 && text(i, R.id.tv_right_content).endsWith("1"));
        assertEquals("直接介绍商户: 1", text(i, R.id.tv_left_content));
        assertEquals("间接", cell(i, 0, R.id.tv_type));
        Activity p = openRecords(main, 7, ShippingSpaceRecordActivity.class);
        waitFor(() -> rows(p) == 5);
        assertEquals("仓位减少", cell(p, 0, R.id.tv_type));
        assertEquals("TG1002", cell(p, 0, R.id.tv_commodit_code));
    }

    // ---- helpers ----

    /** Captures the form the UnionPay screen posts (Robolectric's WebView does not record postUrl). */
    @Implements(WebView.class)
    public static class PostShadow extends ShadowWebView {
        /**
         * Static, because Robolectric creates the shadow itself and the test reads the last post
         * through the class.
         */
        static String url, data;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            PostShadow.url = url;
            // The posted bytes are read as UTF-8 so the test can search for the form's field
            // names.
            PostShadow.data = new String(data, StandardCharsets.UTF_8);
        }
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Idling 20 ms lets pending layout bind the row. A position that is not laid out gives a null
     * holder, and this throws.
     */
    private static View item(RecyclerView rv, int position) {
        idleFor(20);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fails with an AssertionError when the personal fragment is not attached.
     */
    private static View personal(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PersonageFragment) return f.getView();
        throw new AssertionError("no personal centre");
    }

    /** Waits until the app asks for this screen (clicks and server answers arrive through the looper), and takes the intent. */
    private static Intent asked(Class<?> screen) {
        // This only peeks, so it waits until the head of the queue is the wanted screen, then
        // takes that intent off the queue.
        waitFor(() -> {
            Intent i = shadowOf(app()).peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return start(asked(screen));
    }

    /** Opens the bank card screen from a personal-centre tile (or the screen already asked for), keeping its controller. */
    private BankCardInfoActivity openCard(MainActivity main, int tile) throws Exception {
        // The region pickers answer by starting it again: only a singleTask screen gets that as a new intent.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(new ComponentName(app(), BankCardInfoActivity.class), 0).launchMode);
        // Null main means the screen was already requested, as after the withdraw dialog, so no
        // tile is tapped.
        if (main != null) item(personal(main).findViewById(R.id.rv_service), tile).performClick();
        // setup() runs the full create-to-resume path. The controller is kept so region can call
        // newIntent on this same instance.
        card = Robolectric.buildActivity(BankCardInfoActivity.class, asked(BankCardInfoActivity.class)).setup();
        return card.get();
    }

    /** A region picker's row, tapped; its answer reaches the bank card screen as a new intent. */
    private void region(Class<? extends Activity> screen, int row) {
        // The picker's rows load first, so the wait lasts until row exists. The tap's answer is
        // the bank-card screen asked for again, and it is handed over as a new intent.
        Activity list = open(screen);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_data)).getAdapter().getItemCount() > row);
        item(list.findViewById(R.id.rv_data), row).findViewById(R.id.tv_city).performClick();
        card.newIntent(asked(BankCardInfoActivity.class));
    }

    /** The option picker's wheels set to these values, then its OK button. */
    private static void pick(int... values) {
        // The picker's view tree is taken by position: the content's first child holds a bar at 0,
        // whose child 1 is OK, and the wheels at 1, one NumberPicker per value in order.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < values.length; i++) ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(i)).setValue(values[i]);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
    }

    private void fillCard(BankCardInfoActivity a) {
        click(a, R.id.tv_way);
        // Way 0 is the card-check way, and bank 4 is the one whose name and icon the bind test
        // expects.
        pick(0);
        assertEquals("银联鉴权", text(a, R.id.tv_way));
        click(a, R.id.tv_opening_bank);
        pick(4);
        click(a, R.id.tv_province);
        // Province row 2 and then city row 1 give the province and city checked below.
        region(ProvinceListActivity.class, 2);
        click(a, R.id.tv_city);
        region(CityListActivity.class, 1);
        assertEquals("广东省", text(a, R.id.tv_province));
        assertEquals("深圳市", text(a, R.id.tv_city));
        set(a, R.id.et_bank_card_number, CARD);
        set(a, R.id.et_cardholder, "张三");
        set(a, R.id.et_id_card, ID_CARD);
        set(a, R.id.et_address, "深圳南山支行");
        set(a, R.id.et_phone_number, USER);
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_data);
    }

    /** Data rows of a record list (its adapter also holds the header and the load-more footer). */
    private static int rows(Activity a) {
        // Math.max keeps the count at 0 before the header and footer are added.
        return Math.max(0, list(a).getAdapter().getItemCount() - 2);
    }

    private static String cell(Activity a, int row, int id) {
        // row + 1 skips the header at adapter position 0.
        return text(item(list(a), row + 1), id);
    }

    private static <T extends Activity> T openRecords(MainActivity main, int tile, Class<T> screen) {
        item(personal(main).findViewById(R.id.rv_service), tile).performClick();
        return open(screen);
    }

    private static void scrollToEnd(Activity a) {
        // Scrolling to the footer triggers loading the next page. The 50 ms idle lets the request
        // start.
        list(a).scrollToPosition(list(a).getAdapter().getItemCount() - 1);
        idleFor(50);
    }

    private static String footer(Activity a) {
        scrollToEnd(a);
        // The footer is the last adapter item.
        return ((TextView) item(list(a), list(a).getAdapter().getItemCount() - 1)).getText().toString();
    }

    /** Another client of the demo user buys 1001 one box at a time from the second trader: a fund row each. */
    private void buyOneByOne(int n) throws IOException {
        String me = api(null, "user/login?loginname=" + USER + "&password=" + PASSWORD);
        // Each bid is one box at 101.00, so n calls leave n fund rows.
        for (int i = 0; i < n; i++) api(me, "order/bidding/create?id=1001&biddingtype=0&biddingnum=1&biddingprice=101.00");
    }

    /** Calls the stand-in server as another client would, to prepare data; answers the session cookie. */
    private String api(String cookie, String call) throws IOException {
        // The cookie is sent by hand because HttpURLConnection keeps none here.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/" + call).openConnection();
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Any answer without status 1 fails the setup, with the body as the message.
        assertTrue(body, body.contains("\"status\":1"));
        String set = c.getHeaderField("Set-Cookie");
        // Keeps only the name=value part of Set-Cookie. Without a new cookie, the one passed in is
        // returned, so chained calls stay in the same session.
        return set == null ? cookie : set.split(";")[0];
    }
}
