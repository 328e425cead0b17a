/*
 * Connects the activity's view fields to the layout. The constructor looks up each id in the
 * source view and assigns it to the matching field, checked against that field's type. unbind sets
 * the fields back to null. The instance holds the target only between these two calls, so calling
 * unbind a second time throws.
 */
package com.talbenor.deal.activity.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class DirectionalTransferActivity_ViewBinding<T extends DirectionalTransferActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to detect that the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public DirectionalTransferActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and type-checked. The quoted text names the field in any failure, so
    // every id listed here must exist in the layout that the activity inflates.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpCommodity = Utils.findRequiredViewAsType(source, R.id.vp_commodity, "field 'vpCommodity'", ViewPager.class);
    target.tvCommoditName = Utils.findRequiredViewAsType(source, R.id.tv_commodit_name, "field 'tvCommoditName'", TextView.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.ivBuy = Utils.findRequiredViewAsType(source, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    target.ivSell = Utils.findRequiredViewAsType(source, R.id.iv_sell, "field 'ivSell'", ImageView.class);
    target.rlSell = Utils.findRequiredViewAsType(source, R.id.rl_sell, "field 'rlSell'", RelativeLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references means the activity no longer holds its views after unbinding.
    target.tabLayout = null;
    target.vpCommodity = null;
    target.tvCommoditName = null;
    target.etAccountNumber = null;
    target.ivBuy = null;
    target.rlBuy = null;
    target.ivSell = null;
    target.rlSell = null;
    target.etPrice = null;
    target.etNumber = null;
    target.etCode = null;
    target.cbAgree = null;
    target.tvBook = null;
    target.tvSubmit = null;

    // Cleared last, so any further unbind call fails the null check above.
    this.target = null;
  }
}
