/*
 * Connects an EditPasswordActivity to its views: the constructor finds the old-password field, the
 * new-password field and the submit button in the source view by id and casts each to its expected
 * type. unbind nulls all three fields again.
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

public class EditPasswordActivity_ViewBinding<T extends EditPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing from the layout, binding stops with an exception that names the field.
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.tvSubmit = null;

    this.target = null;
  }
}
