/*
 * Robolectric tests drive the pick-up record screen, opened from the logged-in main screen,
 * against the local server. The first test loads the first tab, checks that pull-to-refresh sends
 * a new list request, confirms receipt of the shipped order, cancels the unshipped one after a
 * required reason, and checks that the other tabs reload with the new states. The second test
 * stops the server first and expects the no-network view. The static helpers reach into the
 * pager's fragments to read row states and to press each row's action button.
 */
package com.talbenor.deal.address;

import static com.talbenor.deal.address.AddressJobsTest.find;
import static com.talbenor.deal.address.AddressJobsTest.pull;
import static com.talbenor.deal.address.AddressJobsTest.tap;
import static com.talbenor.deal.address.AddressJobsTest.toast;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.AppTestBase;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.personage.PickUpGoodsRecordActivity;
import com.talbenor.deal.adapter.tab.FragmentTabAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Pick-up records from the personal centre: five tabs by state, confirm receipt, cancel with a reason. */
public class PickUpRecordJobsTest extends AppTestBase {

    /**
     * The list is reached through the pager adapter's fragment for that index, so that fragment's
     * view must already exist; otherwise getView() is null and this throws.
     */
    static RecyclerView list(PickUpGoodsRecordActivity a, int tab) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.vp_commodity);
        return (RecyclerView) ((FragmentTabAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_data);
    }

    /** The state texts of a tab's rows, joined. */
    static String states(PickUpGoodsRecordActivity a, int tab) {
        RecyclerView rv = list(a, tab);
        StringBuilder b = new StringBuilder();
        // Only attached child views are read, in child order, so rows scrolled out of the list are
        // not counted.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = (TextView) rv.getChildAt(i).findViewById(R.id.tv_order_state);
            // Rows without a state view are skipped, and a comma goes only before the second and
            // later texts; three rows give "a,b,c".
            if (t != null) b.append(b.length() > 0 ? "," : "").append(t.getText());
        }
        return b.toString();
    }

    static void showTab(PickUpGoodsRecordActivity a, int tab) {
        TabLayout tl = (TabLayout) a.findViewById(R.id.tab_layout);
        ((ViewGroup) tl.getChildAt(0)).getChildAt(tab).performClick();
        // The second of idle time lets the page switch and the tab's load start before the caller
        // waits on its rows.
        idleFor(1000);
    }

    static View submit(PickUpGoodsRecordActivity a, int row) {
        // findViewByPosition returns null for a row that is not laid out, which would throw here;
        // in the first tab, row 0 is the unshipped order and row 1 the shipped one.
        return list(a, 0).getLayoutManager().findViewByPosition(row).findViewById(R.id.tv_submit);
    }

    @Test
    public void tabsConfirmReceiptCancelAndRefreshOtherTabsFromTheStart() {
        tap(startAppLoggedIn(), "提货记录");
        PickUpGoodsRecordActivity a = next();
        waitFor(() -> states(a, 0).equals("待发货,已发货(待收货),已收货"));
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) list(a, 0).getParent();
        // The hit count is taken before the pull so that the wait below sees a fresh request and
        // not the first load.
        int loads = server.hits("stock/invoice/list");
        pull(refresh);
        waitFor(() -> server.hits("stock/invoice/list") > loads);
        // Settling after the request lets the rebuilt list be checked rather than the one shown
        // before the pull.
        settle();
        assertEquals("待发货,已发货(待收货),已收货", states(a, 0));

        showTab(a, 3);
        // Tab 3 lists only the received order, so it is loaded once here before anything changes.
        waitFor(() -> states(a, 3).equals("已收货"));
        showTab(a, 0);

        // confirm receipt of the shipped order
        assertEquals("确认收货", ((TextView) submit(a, 1)).getText().toString());
        submit(a, 1).performClick();
        // The latest dialog is the confirm prompt that the button opened; its positive button
        // sends the confirmation.
        AlertDialog receive = (AlertDialog) ShadowDialog.getLatestDialog();
        receive.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the toast and the list are waited on, because the toast can appear before the rows
        // are rebuilt; row 1 turns from shipped to received.
        waitFor(() -> toast().equals("确认收货成功") && states(a, 0).equals("待发货,已收货,已收货"));

        // cancel the unshipped order: a reason is required
        assertEquals(View.VISIBLE, submit(a, 0).getVisibility());
        submit(a, 0).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        // Submitting with an empty reason must be refused with a toast while the dialog stays
        // usable.
        cancel.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写取消订单描述", toast());
        ((TextView) cancel.findViewById(R.id.et_content)).setText("不想要了");
        cancel.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> toast().equals("订单取消成功") && states(a, 0).equals("已取消(已关闭),已收货,已收货"));

        // the tabs told of the changes reload from their first record
        showTab(a, 3);
        waitFor(() -> states(a, 3).equals("已收货,已收货"));
        showTab(a, 4);
        waitFor(() -> states(a, 4).equals("已取消(已关闭)"));
        showTab(a, 2);
        // Tab 2 is empty now because its only order was confirmed as received.
        waitFor(() -> list(a, 2).getAdapter().getItemCount() == 0);
    }

    @Test
    public void recordsShowNoNetworkWhenTheServerIsDown() {
        MainActivity main = startAppLoggedIn();
        // The server stops after the main screen is up, so the login holds but the records request
        // fails.
        server.stop();
        tap(main, "提货记录");
        PickUpGoodsRecordActivity a = next();
        // The whole view tree is searched from the root, because the no-network view is not inside
        // the list.
        waitFor(() -> find(list(a, 0).getRootView(), "亲,网络未连接") != null);
    }
}
