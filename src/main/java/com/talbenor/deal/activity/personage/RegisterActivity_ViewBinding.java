/*
 * Connects RegisterActivity's fourteen view fields to views found by id under the root view, and
 * later clears them. The constructor assigns every field in one pass. Utils.findRequiredViewAsType
 * fails if an id is absent or the view is of a different class, and its message names the field,
 * so the layout must contain all fourteen ids with matching types. unbind nulls each field and
 * then the target, so the activity must not use those fields afterwards.
 */
package com.talbenor.deal.activity.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etServiceProvider = Utils.findRequiredViewAsType(source, R.id.et_service_provider, "field 'etServiceProvider'", EditText.class);
    target.etIntroducer = Utils.findRequiredViewAsType(source, R.id.et_introducer, "field 'etIntroducer'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvBook = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tvBook'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.etPictureCode = Utils.findRequiredViewAsType(source, R.id.et_picture_code, "field 'etPictureCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call raises an explicit error
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserName = null;
    target.etIdCard = null;
    target.etPhoneNumber = null;
    target.tvGetCode = null;
    target.etPhoneCode = null;
    target.etPassword = null;
    target.etServiceProvider = null;
    target.etIntroducer = null;
    target.cbAgree = null;
    target.tvBook = null;
    target.tvSubmit = null;
    target.tvLogin = null;
    target.ivPhoto = null;
    target.etPictureCode = null;

    // Dropping the reference means this binding object no longer keeps the activity reachable.
    this.target = null;
  }
}
