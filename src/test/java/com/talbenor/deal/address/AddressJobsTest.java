/*
 * Walks the receiving-address screens as a user would, against the test server. Each test logs in,
 * taps the address entry in the personal centre, then adds, edits, sets the default, deletes or
 * checks the offline state. Helpers find views by visible text and open started activities while
 * keeping their controllers. deliverTo hands later intents to a running singleTask activity, so
 * returning to the form or list behaves as on a device.
 */
package com.talbenor.deal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.AppTestBase;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.personage.EditReceivingAddressActivity;
import com.talbenor.deal.activity.personage.ReceivingAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Receiving addresses from the personal centre: list, add through the region pickers, edit, default, delete. */
public class AddressJobsTest extends AppTestBase {

    /** Finds the view showing exactly this text under root. */
    static TextView find(View root, String text) {
        // Depth-first in child order, so the first match in drawing order wins; the text must
        // match exactly, not just contain.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest clickable view that holds it. */
    static void tap(Activity a, String text) {
        waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Runs whatever the click posted before returning.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Pulls the list down, as a refresh gesture. */
    static void pull(View v) {
        // All three events share one down time, as one gesture needs.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // 390 px straight down, from y 10 to y 400 at the same x, which the refresh layout reads
        // as a pull.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    static String toast() {
        // An empty string when no toast has been shown, so equals comparisons never meet null.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    /** The next activity the app asked for, kept with its controller so that later intents can reach it. */
    static <T extends Activity> ActivityController<T> open() {
        // Unlike AppTestBase.next, this returns the controller itself, so later intents can be
        // sent to the activity.
        Intent i = shadowOf(app()).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the next started intent to the running instance, as a singleTask activity in the manifest gets it. */
    static void deliverTo(ActivityController<?> running) throws Exception {
        Intent i = shadowOf(app()).getNextStartedActivity();
        // The intent must target the running activity's class, or the test fails here.
        assertEquals(running.get().getClass().getName(), i.getComponent().getClassName());
        ActivityInfo info = app().getPackageManager().getActivityInfo(i.getComponent(), PackageManager.GET_META_DATA);
        // Checks that the manifest declares singleTask, so delivering through newIntent matches
        // what Android would do.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // onNewIntent runs on the existing instance instead of creating a second one.
        running.newIntent(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rv_receiving_address);
    }

    static View row(Activity a, int i) {
        // Null for rows not laid out, which is why the waits also check row(...) != null.
        return list(a).getLayoutManager().findViewByPosition(i);
    }

    /**
     * Adds an address end to end: form checks, region pickers and saving, then switching the
     * default and opening the edit form.
     */
    @Test
    public void addAddressThroughProvinceCityAndAreaThenMakeItTheDefault() throws Exception {
        MainActivity main = startAppLoggedIn();
        tap(main, "收货地址");
        ActivityController<ReceivingAddressActivity> list = open();
        // The logged-in user starts with one address from the server.
        waitFor(() -> list(list.get()).getAdapter().getItemCount() == 1);

        list.get().findViewById(R.id.ll_add).performClick();
        ActivityController<EditReceivingAddressActivity> edit = open();
        Activity e = edit.get();
        // Opened from the add button, the form is in add mode.
        assertEquals("新增收货地址", text(e, R.id.tv_title));
        assertEquals("添加", text(e, R.id.tv_save));
        e.findViewById(R.id.tv_save).performClick();
        // Saving an empty form stops at the first check, the consignee name.
        assertEquals("请填写收货人姓名", toast());

        ((TextView) e.findViewById(R.id.et_user_name)).setText("李雷");
        ((TextView) e.findViewById(R.id.et_phone_number)).setText("13900000009");
        e.findViewById(R.id.tv_address).performClick();
        // Each picker level is its own activity: tapping a province opens the city list, a city
        // the district list.
        tap(next(), "广东省");
        tap(next(), "深圳市");
        tap(next(), "南山区");
        // The last pick comes back to the form as a new intent, which fills the region field.
        deliverTo(edit);
        // The form shows the three region names separated by spaces.
        assertEquals("广东省 深圳市 南山区", text(e, R.id.tv_address));
        ((TextView) e.findViewById(R.id.et_address)).setText("科技园1号");
        e.findViewById(R.id.tv_save).performClick();
        waitFor(() -> toast().equals("添加成功"));
        assertTrue(e.isFinishing());
        // Finishing alone does not destroy under Robolectric, so the form is taken down by hand,
        // as Android would after finish.
        edit.pause().stop().destroy();

        // Saving leads back to the list screen through a new intent.
        deliverTo(list);
        Activity a = list.get();
        waitFor(() -> list(a).getAdapter().getItemCount() == 2 && row(a, 1) != null);
        settle(); // the screen loads the list twice on its way back; both answers land before the next tap
        assertEquals("李雷", text(row(a, 1), R.id.tv_user_name));
        // In the list, the region names and street are joined without spaces.
        assertEquals("广东省深圳市南山区科技园1号", text(row(a, 1), R.id.tv_address));

        // the new row becomes the default: the old default's box clears, and the list stays open
        assertTrue(((CheckBox) row(a, 0).findViewById(R.id.cb_check)).isChecked());
        assertFalse(((CheckBox) row(a, 1).findViewById(R.id.cb_check)).isChecked());
        // Tapping the new row's box sends the default request; the wait below ends when the old
        // row's box clears.
        row(a, 1).findViewById(R.id.cb_check).performClick();
        waitFor(() -> !((CheckBox) row(a, 0).findViewById(R.id.cb_check)).isChecked());
        assertTrue(((CheckBox) row(a, 1).findViewById(R.id.cb_check)).isChecked());
        assertFalse(a.isFinishing());

        // the edit form opened next shows its own loading dialog, not the list's from the default request
        row(a, 0).findViewById(R.id.tv_edit).performClick();
        // Explicit type argument, as the result goes straight to get() with nothing to infer from.
        Activity e2 = AddressJobsTest.<Activity>open().get();
        e2.findViewById(R.id.tv_save).performClick();
        // The latest dialog's context wraps e2, so the loading dialog belongs to the edit form,
        // not the list.
        assertSame(e2, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        waitFor(() -> toast().equals("修改成功"));
    }

    /**
     * Refresh, then edit one address, then delete it and check the empty state.
     */
    @Test
    public void editAndDeleteAddress() throws Exception {
        MainActivity main = startAppLoggedIn();
        tap(main, "收货地址");
        ActivityController<ReceivingAddressActivity> list = open();
        Activity a = list.get();
        waitFor(() -> list(a).getAdapter().getItemCount() == 1);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) a.findViewById(R.id.tl_refresh);
        // Request count before the pull, so the wait can tell that a new load reached the server.
        int loads = server.hits("customer/address/findCustomerAddressInfo");
        pull(refresh);
        // Waits for the request to arrive; settle then lets its answer land.
        waitFor(() -> server.hits("customer/address/findCustomerAddressInfo") > loads);
        settle();
        // Still one row: the reload replaces the list rather than appending to it.
        assertEquals(1, list(a).getAdapter().getItemCount());

        // edit: the form opens filled with the row, and the saved change shows in the list
        row(a, 0).findViewById(R.id.tv_edit).performClick();
        ActivityController<EditReceivingAddressActivity> edit = open();
        Activity e = edit.get();
        assertEquals("编辑收货地址", text(e, R.id.tv_title));
        assertEquals("张三", text(e, R.id.et_user_name));
        // The form shows the region names spaced, as in the add form.
        assertEquals("北京市 北京市 朝阳区", text(e, R.id.tv_address));
        ((TextView) e.findViewById(R.id.et_address)).setText("建国路99号");
        e.findViewById(R.id.tv_save).performClick();
        waitFor(() -> toast().equals("修改成功"));
        deliverTo(list);
        // Waits until the list shows the edited street after the new intent reloads it.
        waitFor(() -> text(row(a, 0), R.id.tv_address).equals("北京市北京市朝阳区建国路99号"));
        settle(); // the second load of the new intent must land before the delete, or it brings the row back

        // delete: the dialog asks first, and the empty list shows the empty hint
        row(a, 0).findViewById(R.id.tv_delete).performClick();
        // The delete first shows an AlertDialog asking for confirmation.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除地址吗？", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Confirming sends the delete; the wait needs both the empty list and the success toast.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(a).getAdapter().getItemCount() == 0 && toast().equals("删除成功"));
        // With no rows, the load area shows the empty-address hint.
        assertEquals("还未设置任何收货地址哦~", text(a.findViewById(R.id.rl_load), R.id.tv_content));
    }

    /**
     * The list screen opened after the server goes down shows the no-network state.
     */
    @Test
    public void addressListShowsNoNetworkWhenTheServerIsDown() {
        MainActivity main = startAppLoggedIn();
        // Stopped after login, so the list screen's first request fails to connect.
        server.stop();
        tap(main, "收货地址");
        Activity a = next();
        // The load area shows the no-network text instead of rows.
        waitFor(() -> find(a.findViewById(R.id.rl_load), "亲,网络未连接") != null);
        assertEquals(0, list(a).getAdapter().getItemCount());
    }
}
