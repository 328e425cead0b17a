/*
 * Binds a ProvinceListActivity's rvData and rlLoad fields to the views with ids rv_data and
 * rl_load under a source view, and clears them on unbind. The constructor must run first, and
 * unbind may run only once.
 */
package com.talbenor.deal.activity.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class ProvinceListActivity_ViewBinding<T extends ProvinceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProvinceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is absent or has another view type, so the
    // problem shows up here rather than later.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvData = null;
    target.rlLoad = null;

    this.target = null;
  }
}
