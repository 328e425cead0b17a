/*
 * Assigns MySendTransferFragment's list, hint and header-row fields from views found by ID in the
 * given layout, and clears them on unbind. A missing view, or a view of another type, makes the
 * constructor fail. After unbind the target is gone, so the binding cannot be reused.
 */
package com.talbenor.deal.fragment.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class MySendTransferFragment_ViewBinding<T extends MySendTransferFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MySendTransferFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: the first call nulls target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvData = null;
    target.tvHint = null;
    target.llItem = null;

    this.target = null;
  }
}
