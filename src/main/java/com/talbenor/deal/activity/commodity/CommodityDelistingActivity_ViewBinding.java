/*
 * Binds the five views of CommodityDelistingActivity to its fields and clears them again. The
 * constructor looks up each view by id in the given source view, and unbind nulls every field and
 * drops the target reference.
 */
package com.talbenor.deal.activity.commodity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.load.LoadDataLayout;

public class CommodityDelistingActivity_ViewBinding<T extends CommodityDelistingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommodityDelistingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids or holding a view of another
    // type fails here rather than later.
    target.tvCommoditName = Utils.findRequiredViewAsType(source, R.id.tv_commodit_name, "field 'tvCommoditName'", TextView.class);
    target.tvCommoditCode = Utils.findRequiredViewAsType(source, R.id.tv_commodit_code, "field 'tvCommoditCode'", TextView.class);
    target.tvCommoditPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodit_price, "field 'tvCommoditPrice'", TextView.class);
    target.wbUrl = Utils.findRequiredViewAsType(source, R.id.wb_url, "field 'wbUrl'", WebView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", LoadDataLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommoditName = null;
    target.tvCommoditCode = null;
    target.tvCommoditPrice = null;
    target.wbUrl = null;
    target.rlLoad = null;

    this.target = null;
  }
}
