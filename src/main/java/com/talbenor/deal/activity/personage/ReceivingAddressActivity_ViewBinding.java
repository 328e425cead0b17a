/*
 * Connects ReceivingAddressActivity's four view fields to views found by id under the given root,
 * and clears them again later. unbind nulls every field and then the target, so it may run only
 * once; a second call throws IllegalStateException.
 */
package com.talbenor.deal.activity.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class ReceivingAddressActivity_ViewBinding<T extends ReceivingAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceivingAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the stated class, and
    // its message names the field.
    target.rvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.rv_receiving_address, "field 'rvReceivingAddress'", RecyclerView.class);
    target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", TwinklingRefreshLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvReceivingAddress = null;
    target.tlRefresh = null;
    target.llAdd = null;
    target.rlLoad = null;

    this.target = null;
  }
}
