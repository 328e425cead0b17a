/*
 * Robolectric tests that drive the personal-centre screens end to end. Each test starts
 * MainActivity, logged in or not, then clicks views and checks toasts, view text, stored user data
 * and the intents each screen starts. Static helpers wrap the repeated steps. click idles around
 * performClick, and login fills the form and waits for the login screen to finish. personalTab and
 * drawer reach the personal fragment's view and its navigation header, and returnResult relays a
 * closed screen's result to its opener. The main field keeps the MainActivity for later pager
 * checks.
 */
package com.talbenor.deal.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.AppTestBase;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.personage.*;
import com.talbenor.deal.activity.commodity.CommodityDetailsActivity;
import com.talbenor.deal.application.SampleApplicationLike;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.fragment.personage.PersonageFragment;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.session.PreferenceHelper;
import com.talbenor.deal.session.UserInfoStore;


import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: personal centre, login, register, passwords, personal info, share, about, risk disclosure. */
public class PersonageJobsTest extends AppTestBase {
    /**
     * Set only by openLogin and personalTab; tests that read its ViewPager must have called one of
     * them first.
     */
    private MainActivity main;

    /**
     * Returns the newest toast only, so an assertion must come before any later step that could
     * raise another toast and hide this one.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets queued main-thread work run first (ButterKnife re-enables clicks, AlertDialog buttons post theirs). */
    private static void click(View v) {
        idleFor(1);
        v.performClick();
        // Idling afterwards lets handlers posted by the click run, so the caller sees their toast
        // or started intent as soon as click returns.
        idleFor(1);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Looks the id up under any view rather than an activity, which is how dialogs, popup windows
     * and the fragment's tab view are reached.
     */
    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static String text(Activity a, int id) {
        // Goes through the decor view so the View-based text helper also serves activities.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Any EditText id works through the TextView cast; an id not in this activity fails here with
     * a NullPointerException.
     */
    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Types the account and presses 登录; returns once the login screen has closed. */
    private static void login(LoginActivity login, String name, String password) {
        set(login, R.id.et_user_name, name);
        set(login, R.id.et_password, password);
        // The login request completes asynchronously, so the wait keeps advancing the scheduler
        // inside its condition until the activity finishes; without the idle the reply would never
        // be processed.
        click(login, R.id.tv_login);
        waitFor(() -> { idleFor(100); return login.isFinishing(); });
    }

    private LoginActivity openLogin() {
        // Tapping the personal tab while logged out is expected to open LoginActivity, which
        // next() hands back.
        main = startApp();
        click(main, R.id.ll_personage);
        return next();
    }

    /** Logs in from the personal tab; returns the tab's view once it shows the funds. */
    private View personalTab(String user) {
        View tab = tabOf(main = startAppLoggedIn(user));
        // The funds load after the tab appears, so this waits for tv_property to grow past three
        // characters before any caller reads the other fields.
        waitFor(() -> text(tab, R.id.tv_property).length() > 3);
        return tab;
    }

    private static View tabOf(MainActivity m) {
        // Returns null until a PersonageFragment is attached, which is why the offline test polls
        // it inside waitFor.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof PersonageFragment) return f.getView();
        return null;
    }

    private static View drawer(View tab, int id) {
        // The drawer items live in the NavigationView's first header view, not in the tab's own
        // hierarchy, so the menu is opened and the lookup goes through getHeaderView(0).
        click(tab, R.id.iv_menu);
        return ((NavigationView) tab.findViewById(R.id.navigation)).getHeaderView(0).findViewById(id);
    }

    /** Hands a closed screen's result to its opener as Android does: only when it was opened for a result. */
    private static void returnResult(Activity opener, Intent request, Activity closed) {
        ShadowActivity.IntentForResult asked;
        // Earlier for-result intents that do not match the request by filterEquals are discarded
        // until the one for this screen is found.
        do asked = shadowOf(opener).getNextStartedActivityForResult(); while (!asked.intent.filterEquals(request));
        // A negative request code means the screen was opened with plain startActivity, and then
        // Android would deliver no result, so relaying one would prove nothing.
        assertTrue("opened without asking for a result", asked.requestCode >= 0);
        // Feeds the closed screen's setResult code and data into the opener's onActivityResult.
        shadowOf(opener).receiveResult(request, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    private static Intent started() {
        // Each call consumes one recorded intent, so a test that checks several taps calls it once
        // per tap, in tap order.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void loginStoresUserAndOpensPendingTarget() {
        LoginActivity login = openLogin();
        // An empty form is refused before any request is sent, with the toast asking for the
        // account.
        click(login, R.id.tv_login);
        assertEquals("请输入登录账号", toast());
        login(login, USER, PASSWORD);
        assertEquals("张三", UserInfoStore.loadUser().getCname());
        // Window focus is delivered by hand; the check below expects it to show the pending page,
        // index 3 of the pager.
        main.onWindowFocusChanged(true);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_layouts)).getCurrentItem());
        // A fresh login screen prefills the last account, which proves the name was stored on
        // login.
        assertEquals(USER, text((Activity) start(new Intent(app(), LoginActivity.class)), R.id.et_user_name));
    }

    @Test
    public void loginGatedTapOpensItsScreenAfterLogin() {
        main = startApp();
        RecyclerView strip = main.findViewById(R.id.rv_commodity);
        waitFor(() -> { idleFor(20); return strip.getChildCount() > 0; });
        // A goods row tapped while logged out opens the login screen instead of the details
        // screen.
        click(strip.getChildAt(0));
        login(next(), USER, PASSWORD);
        // After login the held target starts with the tapped row's CommoditySendBean, here symbol
        // 1001.
        Intent target = started();
        assertEquals(CommodityDetailsActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("1001", ((CommoditySendBean) target.getSerializableExtra(IntentKeys.EXTRA_DATA)).getSymbolid());
        // The pending target is cleared so a later login does not reopen it.
        assertNull(LoginNavigator.targetClass);
    }

    @Test
    public void wrongPasswordLeadsToFindPasswordWhichHandsTheNameBack() {
        LoginActivity login = openLogin();
        set(login, R.id.et_user_name, USER);
        set(login, R.id.et_password, "");
        // An empty password is refused locally, before any request.
        click(login, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        set(login, R.id.et_password, "wrong1");
        click(login, R.id.tv_login);
        // The error dialog appears only after the server answers, so the wait also checks that its
        // custom layout is inflated.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("密码错误,请重新输入", text(dialog, R.id.tv_message));
        // In this dialog tv_cancel leads on to FindPasswordActivity carrying the typed account.
        click(dialog, R.id.tv_cancel);
        // Kept so returnResult can match the for-result request later.
        Intent request = started();
        FindPasswordActivity find = start(request);
        assertEquals(USER, text(find, R.id.et_phone_number));
        String other = "13800000002";
        set(find, R.id.et_phone_number, other);
        click(find, R.id.tv_get_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
        // The button stays disabled after a successful send.
        assertFalse(find.findViewById(R.id.tv_get_code).isEnabled());
        set(find, R.id.et_password, "abc12345");
        click(find, R.id.tv_submit);
        // The code is checked before the password-reset request goes out.
        assertEquals("验证码不能为空", toast());
        set(find, R.id.et_phone_code, server.lastSmsCode(other));
        click(find, R.id.tv_submit);
        waitFor(find::isFinishing);
        assertEquals("新密码设置成功", toast());
        returnResult(login, request, find);
        // The number changed on the find screen, not the one typed at login, comes back as the
        // result.
        assertEquals(other, text(login, R.id.et_user_name));
        login(login, other, "abc12345");
    }

    @Test
    public void registerWithCaptchaAndSmsCodeFillsLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register);
        Intent request = started();
        RegisterActivity reg = start(request);
        // Waiting for the captcha image means the captcha read next is the one this screen
        // fetched.
        waitFor(() -> ((ImageView) reg.findViewById(R.id.iv_photo)).getDrawable() != null);
        click(reg, R.id.tv_submit);
        // On an empty form the real-name field is the first one checked.
        assertEquals("请输入您的真实姓名", toast());
        String phone = "13900000009";
        set(reg, R.id.et_phone_number, phone);
        set(reg, R.id.et_picture_code, server.lastCaptcha());
        click(reg, R.id.tv_get_code);
        waitFor(() -> "验证码发送成功".equals(toast()));
        assertFalse(reg.findViewById(R.id.tv_get_code).isEnabled());
        set(reg, R.id.et_user_name, "周七");
        set(reg, R.id.et_id_card, "110101199505051232");
        set(reg, R.id.et_phone_code, server.lastSmsCode(phone));
        set(reg, R.id.et_password, "abc12345");
        set(reg, R.id.et_service_provider, "13800000002");
        ((CheckBox) reg.findViewById(R.id.cb_agree)).setChecked(true);
        click(reg, R.id.tv_book);
        WebView page = start(started()).findViewById(R.id.wb_url);
        // The risk-disclosure page is loaded with loadDataWithBaseURL, so it is checked by its
        // content rather than by a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("风险揭示书"));
        click(reg, R.id.tv_submit);
        waitFor(reg::isFinishing);
        assertEquals("注册成功", toast());
        // Registration closes with the phone as its result, which then prefills the login field.
        returnResult(login, request, reg);
        assertEquals(phone, text(login, R.id.et_user_name));
        login(login, phone, "abc12345");
    }

    @Test
    public void editPasswordFromTheDrawer() {
        View tab = personalTab(USER);
        click(drawer(tab, R.id.tv_edit_password));
        EditPasswordActivity edit = next();
        click(edit, R.id.tv_submit);
        // An empty old password is refused locally, before any request.
        assertEquals("原始密码不能为空", toast());
        set(edit, R.id.et_old_password, "nope123");
        set(edit, R.id.et_new_password, "abc12345");
        click(edit, R.id.tv_submit);
        // A wrong old password is rejected by the server, so its toast arrives asynchronously.
        waitFor(() -> "原始密码错误".equals(toast()));
        set(edit, R.id.et_old_password, PASSWORD);
        click(edit, R.id.tv_submit);
        waitFor(edit::isFinishing);
        assertEquals("密码重置成功", toast());
    }

    @Test
    public void personalTabShowsUserFundsAndOpensEveryScreen() {
        View tab = personalTab(USER);
        assertEquals("欢迎,张三", text(tab, R.id.tv_user_name));
        assertEquals("账号: " + USER, text(tab, R.id.tv_account_number));
        // The pattern accepts the thousands separator or none, so either number format passes.
        assertTrue(text(tab, R.id.tv_usable).matches("可用：100,?000\\.00"));
        assertEquals("积分：520.00", text(tab, R.id.tv_integral));
        assertTrue(text(drawer(tab, R.id.tv_version), R.id.tv_version).startsWith("当前版本: V"));
        // Order matters: tapping adapter position i must start screens[i].
        Class<?>[] screens = {PersonageInfoActivity.class, BankCardInfoActivity.class, KnockdownPriceRecordActivity.class,
                FundRecordActivity.class, IfDoneRecordActivity.class, SubscriptionRecordActivity.class, IntroduceRecordActivity.class,
                ShippingSpaceRecordActivity.class, PickUpGoodsRecordActivity.class, ReceivingAddressActivity.class};
        RecyclerView tiles = tab.findViewById(R.id.rv_service);
        for (int i = 0; i < screens.length; i++) {
            // findViewHolderForAdapterPosition returns null for positions not laid out, so all ten
            // tiles must be on screen.
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        int[] ids = {R.id.iv_head_portrait, R.id.iv_share, R.id.ll_pay};
        Class<?>[] opened = {PersonageInfoActivity.class, ShareActivity.class, PayActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Each of these views opens its screen directly, each checked against the intent its
            // tap records.
            tab.findViewById(ids[i]).performClick();
            assertEquals(opened[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void logoutResetsTheTabAndReturnsHome() {
        View tab = personalTab(USER);
        // Logging out needs a confirmation dialog; tv_ok confirms.
        click(drawer(tab, R.id.tv_exit_login));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog, R.id.tv_ok);
        // After logout the tab falls back to zero funds and an empty name.
        waitFor(() -> "资产：0".equals(text(tab, R.id.tv_property)));
        assertEquals("积分：0", text(tab, R.id.tv_integral));
        assertEquals("欢迎,", text(tab, R.id.tv_user_name));
        // Logout clears the stored user, the cached fund row with key 1 and the saved login
        // preference, and the pager returns to the home page.
        assertNull(UserInfoStore.loadUser());
        assertNull(SampleApplicationLike.getDaoSession().getUserFundBeanDao().load(1L));
        assertEquals("", PreferenceHelper.get(app(), PreferenceHelper.LOGIN_KEY, ""));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_layouts)).getCurrentItem());
    }

    @Test
    public void fundsRefreshAndStayCachedOffline() {
        View tab = personalTab(USER);
        String usable = text(tab, R.id.tv_usable);
        // The system property redirects the app's later requests, so this pull must fail with the
        // network toast.
        System.setProperty("deal.server", offline());
        TwinklingRefreshLayout pull = tab.findViewById(R.id.tl_refresh);
        pull.startRefresh();
        waitFor(() -> "网络异常,请检查网络是否连接".equals(toast()));
        assertFalse(pull.d());
        MainActivity again = start(new Intent(app(), MainActivity.class));
        click(again, R.id.ll_personage);
        // A new MainActivity must show the same usable funds with the server unreachable, so they
        // come from the local cache.
        waitFor(() -> tabOf(again) != null && usable.equals(text(tabOf(again), R.id.tv_usable)));
    }

    @Test
    public void personalInfoShowsTheStoredUserOrFetchesIt() {
        View tab = personalTab(USER);
        RecyclerView tiles = tab.findViewById(R.id.rv_service);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        PersonageInfoActivity info = next();
        // These fields come from the user stored at login, without a further request.
        assertEquals("张三", text(info, R.id.tv_user_name));
        assertEquals("110101199001011234", text(info, R.id.tv_id_card));
        assertEquals("13800000002", text(info, R.id.tv_service_number));
        assertEquals("个人客户", text(info, R.id.tv_merchants_type));
        // With no stored user the screen must fetch the profile and store it again, which the last
        // assertion checks.
        UserInfoStore.saveUser(null);
        PersonageInfoActivity fetched = start(new Intent(app(), PersonageInfoActivity.class));
        waitFor(() -> USER.equals(text(fetched, R.id.tv_phone_number)));
        assertEquals(USER, UserInfoStore.loadUser().getMobile());
    }

    @Test
    public void shareShowsInviteLinkAndQrCode() {
        View tab = personalTab(USER);
        click(tab, R.id.iv_share);
        ShareActivity share = next();
        // For USER the invite link carries directUser; the other account's link below has none.
        String link = "http://trade.shop.example/#/register?username=13800000002&directUser=" + USER;
        assertEquals(link, text(share, R.id.tv_content));
        waitFor(() -> ((ImageView) share.findViewById(R.id.iv_code_photo)).getDrawable() != null);
        // A long press on the link copies it to the clipboard and confirms with a toast.
        share.findViewById(R.id.tv_content).performLongClick();
        assertEquals(link, ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("链接复制成功", toast());
        share.findViewById(R.id.iv_code_photo).performLongClick();
        // Long-pressing the QR code asks first; the positive button saves the image.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("已保存到系统相册", toast());
        click(share, R.id.fl_right);
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), R.id.tv_cancel);
        // Cancelling the share popup starts nothing.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        click(share, R.id.fl_right);
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), R.id.tv_wechat_friends);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The WeChat choice starts a chooser wrapping an intent whose EXTRA_TEXT ends with the
        // link.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
    }

    @Test
    public void inviteLinkOfAnOfficeUserIsFetchedWhenNotStored() {
        View tab = personalTab("13800000002");
        // Clearing the stored user forces ShareActivity to fetch the profile before it can build
        // the link.
        UserInfoStore.saveUser(null);
        click(tab, R.id.iv_share);
        ShareActivity share = next();
        waitFor(() -> "http://trade.shop.example/#/register?username=13800000002".equals(text(share, R.id.tv_content)));
        UserInfoStore.saveUser(null);
        System.setProperty("deal.server", offline());
        ShareActivity failed = start(new Intent(app(), ShareActivity.class));
        waitFor(() -> "网络异常,请检查网络是否连接".equals(toast()));
        // With the fetch failed there is no profile, so the share button must not open its popup.
        click(failed, R.id.fl_right); // no profile: nothing to share
        assertNull(shadowOf(app()).getLatestPopupWindow());
    }

    @Test
    public void aboutAndRiskDisclosureFromTheDrawer() {
        View tab = personalTab(USER);
        click(drawer(tab, R.id.tv_about_we));
        // The about screen's title is checked directly on whichever activity the drawer opened.
        assertEquals("关于示例商城", text((Activity) next(), R.id.tv_title));
        click(drawer(tab, R.id.tv_book));
        Activity look = next();
        assertEquals("风险揭示书", text(look, R.id.tv_title));
        // The disclosure here is loaded as inline data, so its text is searched rather than a URL.
        assertTrue(shadowOf((WebView) look.findViewById(R.id.wb_url)).getLastLoadDataWithBaseURL().data.contains("交易存在价格波动风险"));
    }
}
