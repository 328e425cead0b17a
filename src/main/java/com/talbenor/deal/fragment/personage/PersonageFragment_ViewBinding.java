/*
 * Connects the PersonageFragment view fields to the views in its inflated layout. The constructor
 * finds each view by resource id in the given root view, checks its type and assigns it to the
 * matching target field. unbind then clears every one of those fields and the target reference.
 * The constructor must run before the fields are used, and unbind only once, after the views are
 * no longer needed.
 */
package com.talbenor.deal.fragment.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.weight.CircleImageView;
import com.talbenor.deal.weight.MyRecycleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class PersonageFragment_ViewBinding<T extends PersonageFragment> implements Unbinder {
    /**
     * Holds the fragment being bound; it is null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;


    /**
     * Marked to run on the UI thread. The source view must contain every listed id: for a missing
     * view or one of the wrong class, Butter Knife's findRequiredViewAsType throws and uses the
     * quoted field description in its message.
     */
    @UiThread
    public PersonageFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The assignments reach the fragment's fields directly, so those fields cannot be private;
        // each one is typed to the class requested here, such as DrawerLayout for drawer_layout.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", CircleImageView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", MyRecycleView.class);
        target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", TwinklingRefreshLayout.class);
        target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
        target.tvFrost = Utils.findRequiredViewAsType(source, R.id.tv_frost, "field 'tvFrost'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvMarketValue = Utils.findRequiredViewAsType(source, R.id.tv_market_value, "field 'tvMarketValue'", TextView.class);
        target.tvProfitAndLoss = Utils.findRequiredViewAsType(source, R.id.tv_profit_and_loss, "field 'tvProfitAndLoss'", TextView.class);
        target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
        target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.v_line = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'v_line'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws IllegalStateException, so each
        // binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the fragment's references to the old views, so stale views
        // cannot be reached through these fields after unbinding.
        target.drawerLayout = null;
        target.imageView = null;
        target.ivHeadPortrait = null;
        target.ivMenu = null;
        target.ivShare = null;
        target.llPay = null;
        target.llWithdraw = null;
        target.navigation = null;
        target.rvService = null;
        target.tlRefresh = null;
        target.tvAccountNumber = null;
        target.tvFrost = null;
        target.tvIntegral = null;
        target.tvMarketValue = null;
        target.tvProfitAndLoss = null;
        target.tvProperty = null;
        target.tvUsable = null;
        target.tvUserName = null;
        target.v_line = null;

        // Clearing the target last both releases the fragment and arms the check for a repeated
        // unbind.
        this.target = null;
    }
}
