/*
 * Binds CommodityShowActivity's WebView and LoadDataLayout fields by id in the constructor, and
 * unbind nulls both fields and then the target reference.
 */
package com.talbenor.deal.activity.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class CommodityShowActivity_ViewBinding<T extends CommodityShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain wb_url as a WebView and rl_load as a
    // LoadDataLayout.
    target.wbUrl = Utils.findRequiredViewAsType(source, R.id.wb_url, "field 'wbUrl'", WebView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wbUrl = null;
    target.rlLoad = null;

    this.target = null;
  }
}
