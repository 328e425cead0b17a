/*
 * Binds the eight profile views of PersonageInfoActivity onto its fields by id and nulls them
 * again on unbind. Each lookup requires the view to exist with the field's type. unbind can run
 * only once, since it clears target and throws on a second call.
 */
package com.talbenor.deal.activity.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class PersonageInfoActivity_ViewBinding<T extends PersonageInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonageInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every id must be present in the layout the activity inflates; a missing or wrongly typed
    // view stops binding with an error naming the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_number, "field 'tvServiceNumber'", TextView.class);
    target.tvMerchantsType = Utils.findRequiredViewAsType(source, R.id.tv_merchants_type, "field 'tvMerchantsType'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.tvPhoneNumber = null;
    target.tvServiceNumber = null;
    target.tvMerchantsType = null;
    target.tvUserName = null;
    target.tvIdCard = null;
    target.tvTime = null;
    target.tvBlack = null;

    // Dropping target is what makes a repeated unbind throw rather than silently clearing nothing.
    this.target = null;
  }
}
