/*
 * View binder for WithdrawActivity in the ButterKnife style. The constructor looks up each of the
 * nine views by id in source and assigns it to the matching field of target. The lookup fails when
 * a required view is missing or has the wrong type. unbind nulls those same fields and then drops
 * its own target reference, so the pair must stay in step with the @BindView fields in the
 * activity.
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

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the view is missing or of the
    // wrong type.
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etWithdrawDeposit = Utils.findRequiredViewAsType(source, R.id.et_withdraw_deposit, "field 'etWithdrawDeposit'", EditText.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccountNumber = null;
    target.tvPrice = null;
    target.etWithdrawDeposit = null;
    target.tvBankCard = null;
    target.tvPhoneNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSubmit = null;
    target.tvContent = null;

    // Clearing this last makes the guard above catch any later unbind call.
    this.target = null;
  }
}
