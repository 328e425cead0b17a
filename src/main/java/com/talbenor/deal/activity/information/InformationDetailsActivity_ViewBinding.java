/*
 * Wires the three annotated fields of InformationDetailsActivity to views found in the given
 * source view, and clears them again on unbind.
 */
package com.talbenor.deal.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class InformationDetailsActivity_ViewBinding<T extends InformationDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InformationDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or its view has another type, so the layout
    // must contain all three views.
    target.tvInformationTitle = Utils.findRequiredViewAsType(source, R.id.tv_information_title, "field 'tvInformationTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wbUrl = Utils.findRequiredViewAsType(source, R.id.wb_url, "field 'wbUrl'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInformationTitle = null;
    target.tvTime = null;
    target.wbUrl = null;

    this.target = null;
  }
}
