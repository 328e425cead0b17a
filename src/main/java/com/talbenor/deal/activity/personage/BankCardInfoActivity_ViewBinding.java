/*
 * Connects BankCardInfoActivity's view fields to its layout and later releases them. The
 * constructor looks up each required view in source by id, checks its type and stores it in the
 * matching field of target. unbind sets those same fields back to null and drops its reference to
 * target, so it works once per binding and a second call throws IllegalStateException.
 */
package com.talbenor.deal.activity.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbenor.deal.R;

public class BankCardInfoActivity_ViewBinding<T extends BankCardInfoActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public BankCardInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when a view is missing or of
        // another type, so every id listed here must exist in the layout with that view type.
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_opening_bank, "field 'tvOpeningBank'", TextView.class);
        target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
        target.etCardholder = Utils.findRequiredViewAsType(source, R.id.et_cardholder, "field 'etCardholder'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvSide = Utils.findRequiredViewAsType(source, R.id.tv_side, "field 'tvSide'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layouts, "field 'rlLayout'", RelativeLayout.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
        target.tvUnbind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
        target.ivBankcrad = Utils.findRequiredViewAsType(source, R.id.iv_bankcrad, "field 'ivBankcrad'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the check and the clearing work on the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field bound in the constructor is cleared here, so the two lists must change
        // together.
        target.tvWay = null;
        target.tvOpeningBank = null;
        target.etBankCardNumber = null;
        target.etCardholder = null;
        target.etIdCard = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvSide = null;
        target.etAddress = null;
        target.etPhoneNumber = null;
        target.tvSubmit = null;
        target.scrollView = null;
        target.rlLayout = null;
        target.tvBankCard = null;
        target.tvBankCardNumber = null;
        target.tvUnbind = null;
        target.ivBankcrad = null;

        // Marks this binding as spent so that a later unbind call throws.
        this.target = null;
    }
}
