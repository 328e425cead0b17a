/*
 * Resets a forgotten password using the phone number. A valid phone number passed in the intent is
 * pre-filled. The code button asks the server for a verification code and, on success, starts a
 * countdown on itself through the shared CommonUtils instance. Submit posts the phone, code and
 * new password. On success it hands the phone number back to the caller with result code 1000 and
 * closes. Because CommonUtils holds the countdown, onDestroy stops it.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.personage.GetCodeBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：找回密码 重置密码界面
 */

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Phone number from the intent's DATA extra. It is only used to pre-fill the field.
     */
    private String phone;

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        // An empty number gets its own message before the format check runs.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(etPassword, "手机号码不能为空");
        } else if (!CommonUtils.getInstance().isValidPhone(phoneNumber)) {
            ToastUtils.showToast(etPassword, "请输入正确手机号码");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phoneNumber);
            // The code request is a GET with parameters, while the reset below is a POST.
            HttpManager.getInstance().getWithParams(context, "正在发送验证码...", true, "https://server.example/api/user/sendResetPwdCaptcha/", GetCodeBean.class,
                    map, new HttpCallback() {
                        @Override
                        public void onError(int responseCode, String error) {
                            ToastUtils.showToast(titleText, error);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (data != null) {
                                GetCodeBean bean = (GetCodeBean) data;
                                if (bean.getStatus() == 1) {
                                    // The countdown only starts after the server reports status 1.
                                    // A failed send starts no countdown.
                                    CommonUtils.getInstance().startCountdown(tvGetCode);
                                    ToastUtils.showSuccessToast(titleText, "验证码发送成功");
                                } else {
                                    ToastUtils.showErrorToast(titleText, bean.getMessage());
                                }
                            }
                        }
                    });

        }
    }

    /**
     * 点击重置密码按钮的事件 重置成功后返回登录界面
     */
    private void resetPassword() {
        // Declared final so the callback can put the number into the result intent.
        final String phoneNumber = etPhoneNumber.getText().toString().trim();
        String code = etPhoneCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The checks run in order and the first failure wins. For example, "abc1" fails the length
        // check, while "abcdefg1" (eight characters) moves on to isValidPassword.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(etPassword, "手机号码不能为空");
        } else if (!CommonUtils.getInstance().isValidPhone(phoneNumber)) {
            ToastUtils.showToast(etPassword, "请输入正确手机号码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(etPassword, "验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(etPassword, "密码不能为空");
        } else if (password.length() < 8) {
            ToastUtils.showToast(etPassword, "密码的长度不能少于八位");
        } else if (!CommonUtils.getInstance().isValidPassword(password)) {
            ToastUtils.showToast(etPassword, "密码需要同时包含字母和数字");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phoneNumber);
            map.put("password", password);
            // The verification code is sent under the key "validateCode", next to the new
            // password.
            map.put("validateCode", code);
            HttpManager.getInstance().post(context, "密码修改中...", true, "https://server.example/api/user/resetPwd/", GetCodeBean.class,
                    map, new HttpCallback() {
                        @Override
                        public void onError(int responseCode, String error) {
                            ToastUtils.showToast(titleText, error);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (data != null) {
                                GetCodeBean bean = (GetCodeBean) data;
                                if (bean.getStatus() == 1) {
                                    ToastUtils.showSuccessToast(context, "新密码设置成功");
                                    // This intent is never started. It only carries the phone
                                    // number under "userName" back to the caller through setResult
                                    // with code 1000.
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("userName", phoneNumber);
                                    setResult(1000, intent);
                                    finish();
                                } else {
                                    ToastUtils.showToast(titleText, bean.getMessage());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 初始化UI
     */
    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "找回密码", null, null, 0, 0, null);
        ButterKnife.bind(this);

        // Pre-filling needs the number to pass both checks. The cursor is placed after the last
        // digit and the code button is enabled.
        phone = getIntent().getStringExtra(IntentKeys.DATA);
        if (CommonUtils.getInstance().isValidPhone(phone) && !TextUtils.isEmpty(phone)) {
            etPhoneNumber.setText(phone);
            etPhoneNumber.setSelection(phone.length());
            tvGetCode.setEnabled(true);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        super.initListener();
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * 点击的事件 获取验证码 提交按钮
     */
    @Override
    public void onClick(View v) {
        // The keyboard is hidden for both buttons, before any validation runs.
        DisplayUtils.hideSoftInput(v, context);
        switch (v.getId()) {
            case R.id.tv_get_code:
                sendVerificationCode();
                break;
            case R.id.tv_submit:
                resetPassword();
                break;
        }
    }

    /**
     * 销毁 停止计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown that startCountdown began on tvGetCode, so it does not keep running
        // after the screen is gone.
        CommonUtils.getInstance().stopCountdown();
    }
}
