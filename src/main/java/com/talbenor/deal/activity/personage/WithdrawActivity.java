/*
 * Screen for withdrawing money to a bank card, confirmed by an SMS verification code. initViews
 * binds the views and reads the card details from the intent into bankCardInfo, then fills the
 * account, balance, card and phone labels. initListener wires the two buttons, and onClick routes
 * them to sendVerifyCode or submitWithdraw. sendVerifyCode takes its phone number from
 * bankCardInfo, so the field set in initViews feeds the request. A successful code send starts a
 * countdown on the get-code button, which onDestroy stops, and a successful withdrawal closes the
 * screen.
 */
package com.talbenor.deal.activity.personage;

import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.personage.BankCardInfoDataBean;
import com.talbenor.deal.bean.personage.GetCodeBean;
import com.talbenor.deal.bean.personage.TextBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_withdraw_deposit)
    EditText etWithdrawDeposit;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set once in initViews from the intent extra and may be null when the extra is absent; in
     * that case the labels keep their layout text and sendVerifyCode passes a null phone number to
     * the validity check.
     */
    private BankCardInfoDataBean bankCardInfo;

    //提现
    private void submitWithdraw() {
        String code = etCode.getText().toString();//验证码
        String withdrawDeposit = etWithdrawDeposit.getText().toString();//提现金额
        if (TextUtils.isEmpty(withdrawDeposit)) {
            ToastUtils.showWarning(titleText, "请输入提现金额");
            return;
        }
        // Exact string comparison, so only these four spellings of zero are caught here; any other
        // value is sent to the server as typed.
        if (withdrawDeposit.equals("0") || withdrawDeposit.equals("0.") || withdrawDeposit.equals("0.0") || withdrawDeposit.equals("0.00")) {
            ToastUtils.showWarning(titleText, "提现金额不能为0");
            return;
        }
        //如果最后一个字符是"."就自动补全小数位
        String lastWord = withdrawDeposit.substring(withdrawDeposit.length() - 1, withdrawDeposit.length());
        // Completes a trailing dot both in the field and in the value sent, e.g. "12." becomes
        // "12.00". Taking the last character is safe because the empty case already returned
        // above.
        if (lastWord.equals(".")) {
            etWithdrawDeposit.setText(withdrawDeposit + "00");
            withdrawDeposit = withdrawDeposit + "00";
        }
        // Checked after the amount is normalised, so a trailing dot is completed even when the
        // code is still missing.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showWarning(titleText, "验证码不能为空");
            return;
        }
        // The amount goes to the server as the entered string, not as a parsed number.
        Map<String, Object> map = new HashMap<>();
        map.put("totalAmount", withdrawDeposit);
        map.put("validateCode", code);
        String url = "https://api.example/api/account/yongyi/remitApply";
        HttpManager.getInstance().post(context, "提现中,请稍后...", true, url, BaseResponse.class, map, new HttpCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showWarning(titleText, errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    BaseResponse baseResponse = (BaseResponse) response;
                    // Status 1 means the withdrawal was accepted; any other status shows the
                    // server's message and keeps the screen open. A null response is ignored
                    // without feedback.
                    if (baseResponse.getStatus() == 1) {
                        ToastUtils.showSuccess(context, "提现成功");
                        finish();
                    } else {
                        ToastUtils.showError(titleText, baseResponse.getMessage());
                    }
                }
            }
        });

    }

    //获取验证码
    private void sendVerifyCode() {
        // The number comes from the card details, not from user input, which is why the warning is
        // anchored on the phone label.
        String phoneNumber = bankCardInfo == null ? null : bankCardInfo.getBankPhone();
        if (!CommonUtils.getInstance().isValidPhone(phoneNumber)) {
            ToastUtils.showWarning(tvPhoneNumber, "请输入正确手机号码");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        String url = "https://api.example/api/account/sendWithdrawCaptcha/";

        HttpManager.getInstance().getWithParams(context, "正在发送验证码...", true, url, GetCodeBean.class, map, new HttpCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtils.showWarning(titleText, errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    GetCodeBean codeBean = (GetCodeBean) response;
                    if (codeBean.getStatus() == 1) {
                        // The countdown starts only after the server confirms with status 1, so a
                        // failed send does not start it.
                        CommonUtils.getInstance().startCountdown(tvGetCode);
                        ToastUtils.showSuccess(titleText, "验证码发送成功");
                    } else {
                        ToastUtils.showError(titleText, codeBean.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before any @BindView field is touched; the input-type and label calls below
        // depend on it.
        ButterKnife.bind(this);
        //改变键盘的输入模式
        etWithdrawDeposit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        bankCardInfo = (BankCardInfoDataBean) getIntent().getSerializableExtra(IntentKeys.BANK_CARD_INFO);
        initTitleBar(false, "提现", null, null, 0, 0, null);
        if (bankCardInfo != null) {
            // The bank name is set only when non-empty, and the card line only when the bank-of
            // name is non-null, so the card number is never shown on its own.
            if (!TextUtils.isEmpty(bankCardInfo.getBankName()))
                tvAccountNumber.setText(bankCardInfo.getBankName());
            tvPrice.setText(PriceFormatter.format(bankCardInfo.getUsableMoney()));
            if (bankCardInfo.getBankOfName() != null)
                tvBankCard.setText(bankCardInfo.getBankOfName() + ": " + bankCardInfo.getBankNumber());

            tvPhoneNumber.setText("已验证手机: " + bankCardInfo.getBankPhone());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData() {
        super.initData();
        TextBean textBean=new TextBean();
        // The hint comes from a new TextBean and is rendered as HTML, so markup in it is applied
        // to the text.
        tvContent.setText(Html.fromHtml(textBean.getWithdrawHintText()));
    }

    @Override
    public void initListener() {
        super.initListener();
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        CommonUtils.setDecimalInput(etWithdrawDeposit);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before either action, including for the countdown button.
        DisplayUtils.hideKeyboard(v, context);
        switch (v.getId()) {
            case R.id.tv_submit://提现
                submitWithdraw();
                break;
            case R.id.tv_get_code://获取验证码
                sendVerifyCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that sendVerifyCode may have started, so it does not keep running
        // after the screen is gone.
        CommonUtils.getInstance().stopCountdown();
    }

}
