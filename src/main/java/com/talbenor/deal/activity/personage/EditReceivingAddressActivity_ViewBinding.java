/*
 * Connects the six form views of an EditReceivingAddressActivity to views in the source by id:
 * name, phone, address-book icon, region text, detail address and save button. Each lookup also
 * checks the view's type. unbind sets all six fields back to null and drops the target, so the
 * activity no longer holds these views through this object.
 */
package com.talbenor.deal.activity.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class EditReceivingAddressActivity_ViewBinding<T extends EditReceivingAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditReceivingAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in this order. The first id missing from the layout, or bound to a view of the
    // wrong class, stops binding with an exception that names that field.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.ivAddressBook = Utils.findRequiredViewAsType(source, R.id.iv_address_book, "field 'ivAddressBook'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserName = null;
    target.etPhoneNumber = null;
    target.ivAddressBook = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvSave = null;

    // Clearing the target last makes the null check above fail on every later call.
    this.target = null;
  }
}
