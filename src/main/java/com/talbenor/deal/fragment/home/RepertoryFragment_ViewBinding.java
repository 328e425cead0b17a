/*
 * Finds RepertoryFragment's four view fields in a layout root, assigns them, and sets them back to
 * null on unbind.
 */
package com.talbenor.deal.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class RepertoryFragment_ViewBinding<T extends RepertoryFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its ID is missing from the layout or the view has another type, so
   * fragment_repertory must provide all four.
   */
  @UiThread
  public RepertoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", SwipeRefreshLayout.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
  }

  /**
   * A second call throws IllegalStateException because the target was already dropped by the
   * first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.rvData = null;
    target.tlRefresh = null;
    target.rlLoad = null;

    this.target = null;
  }
}
