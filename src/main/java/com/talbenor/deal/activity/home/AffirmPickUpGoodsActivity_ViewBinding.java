/*
 * Binds the fourteen views of the pick-up confirmation screen to the fields of
 * AffirmPickUpGoodsActivity and clears them again on unbind.
 */
package com.talbenor.deal.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class AffirmPickUpGoodsActivity_ViewBinding<T extends AffirmPickUpGoodsActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled, and is set to null by unbind to mark the binding
   * as cleared.
   */
  protected T target;

  @UiThread
  public AffirmPickUpGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is looked up by id in source and cast to the given type; the quoted field name is
    // what ButterKnife uses in the error it reports when a required view is missing or has the
    // wrong type.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCommoditName = Utils.findRequiredViewAsType(source, R.id.tv_commodit_name, "field 'tvCommoditName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvCommodit = Utils.findRequiredViewAsType(source, R.id.tv_commodit, "field 'tvCommodit'", TextView.class);
    target.tvCommoditDescribe = Utils.findRequiredViewAsType(source, R.id.tv_commodit_describe, "field 'tvCommoditDescribe'", TextView.class);
    target.tvCommoditNumber = Utils.findRequiredViewAsType(source, R.id.tv_commodit_number, "field 'tvCommoditNumber'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.ivCut = Utils.findRequiredViewAsType(source, R.id.iv_cut, "field 'ivCut'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvMaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_number, "field 'tvMaxNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null stops the activity from holding views after unbind.
    target.tvEdit = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvCommoditName = null;
    target.ivPhoto = null;
    target.tvCommodit = null;
    target.tvCommoditDescribe = null;
    target.tvCommoditNumber = null;
    target.tvSubmit = null;
    target.rlAddress = null;
    target.ivCut = null;
    target.ivAdd = null;
    target.tvTotal = null;
    target.tvMaxNumber = null;

    this.target = null;
  }
}
