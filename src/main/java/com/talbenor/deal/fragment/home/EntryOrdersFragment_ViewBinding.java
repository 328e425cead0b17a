/*
 * Binds EntryOrdersFragment's four annotated view fields to views found by id under a given root
 * view, and clears them again on unbind.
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

public class EntryOrdersFragment_ViewBinding<T extends EntryOrdersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EntryOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tlRefresh = Utils.findRequiredViewAsType(source, R.id.tl_refresh, "field 'tlRefresh'", SwipeRefreshLayout.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the target is cleared at the end of the first call.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llItem = null;
    target.rvData = null;
    target.tlRefresh = null;
    target.rlLoad = null;

    this.target = null;
  }
}
