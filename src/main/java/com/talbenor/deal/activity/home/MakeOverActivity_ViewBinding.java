/*
 * Binds the RecyclerView, refresh layout and load-state layout of the product list screen to the
 * fields of MakeOverActivity, and clears them again on unbind.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class MakeOverActivity_ViewBinding<T extends MakeOverActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MakeOverActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", TwinklingRefreshLayout.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the three view fields to null stops the activity from holding its views after
    // unbind.
    target.rvCommodity = null;
    target.tlRefresh = null;
    target.rlLoad = null;

    this.target = null;
  }
}
