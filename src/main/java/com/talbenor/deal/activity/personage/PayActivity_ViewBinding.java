/*
 * Binds five views of the PayActivity layout onto the activity's fields, then clears them on
 * unbind. The constructor looks up each view by id in the given root and casts it to its field's
 * type. unbind nulls the same fields and drops the target, so it can run only once per binding.
 */
package com.talbenor.deal.activity.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;
import com.talbenor.deal.weight.MyRecycleView;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.rvSavePrice = Utils.findRequiredViewAsType(source, R.id.rv_save_price, "field 'rvSavePrice'", MyRecycleView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rvSaveWay = Utils.findRequiredViewAsType(source, R.id.rv_save_way, "field 'rvSaveWay'", MyRecycleView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which keeps unbind to a single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSavePrice = null;
    target.etPrice = null;
    target.rvSaveWay = null;
    target.tvSubmit = null;
    target.tvContent = null;

    this.target = null;
  }
}
