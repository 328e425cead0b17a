/*
 * Registration form that loads an image captcha, sends an SMS code once the phone number and
 * captcha text are filled in, then validates every field and posts the registration. loadCaptcha
 * stores captchaKey, which sendSmsCode later sends with the typed captcha, so the image must load
 * before a code can be requested. Tapping the image loads a new captcha. On success the screen
 * finishes with result code 1000 and hands back the phone number. CommonUtils, which runs the code
 * countdown, is released in onDestroy.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.personage.GetCodeBean;
import com.talbenor.deal.bean.personage.PhotoCodeBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.BitmapUtils;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_service_provider)
    EditText etServiceProvider;
    @BindView(R.id.et_introducer)
    EditText etIntroducer;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.et_picture_code)
    EditText etPictureCode;



    /**
     * Key returned with the current captcha image. It is replaced on every reload so it always
     * matches the image shown.
     */
    private String captchaKey;

    /**
     * 加载图形验证码
     */
    private void loadCaptcha(boolean show) {
        HttpManager.getInstance().get(context, "正在获取图形验证码...", show, "http://server.example/api/user/getGraphCaptcha", PhotoCodeBean.class, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    PhotoCodeBean codeBean = (PhotoCodeBean) data;
                    if (codeBean.getStatus() == 1) {
                        // The image arrives as a Base64 string and is decoded to a bitmap before
                        // it is displayed.
                        Bitmap bitmap = BitmapUtils.decodeBase64(codeBean.getData().getImageStr());
                        ivPhoto.setImageBitmap(bitmap);
                        captchaKey = codeBean.getData().getKey();
                    } else {
                        ToastUtils.showFailure(context, codeBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showError(context, errorMsg);
            }
        });
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        final String phoneNumber = etPhoneNumber.getText().toString().trim();
        String pictureCode = etPictureCode.getText().toString().trim();
        // The checks stop at the first failure, and each failure is shown as a toast anchored to
        // etPassword.
        if (!CommonUtils.getInstance().isValidPhone(phoneNumber)) {
            ToastUtils.showToast(etPassword, "请输入正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(pictureCode)) {
            ToastUtils.showToast(etPassword, "请输入图形验证码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("graphCaptcha",pictureCode);
        params.put("graphCaptchaKey",captchaKey);
        HttpManager.getInstance().getWithParams(context, "正在发送验证码...", true, "https://server.example/api/user/sendRegisterCaptcha/", GetCodeBean.class, params, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    GetCodeBean getCodeBean = (GetCodeBean) data;
                    // The countdown on tvGetCode starts only when the server reports status 1.
                    if (getCodeBean.getStatus() == 1) {
                        //倒数计时
                        CommonUtils.getInstance().startCountdown(tvGetCode);
                        ToastUtils.showSuccess(titleText, "验证码发送成功");
                    } else {
                        ToastUtils.showFailure(titleText, getCodeBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showToast(titleText, errorMsg);
            }
        });
    }


    /**
     * 注册提交
     */
    private void submitRegister() {
        final String phoneNumber = etPhoneNumber.getText().toString().trim();
        String phoneCode = etPhoneCode.getText().toString().trim();
        String passWord = etPassword.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String serviceProvider = etServiceProvider.getText().toString().trim();
        String introducer = etIntroducer.getText().toString().trim();
        String pictureCode = etPictureCode.getText().toString().trim();


        // Checks follow the form order: name, ID card, phone, captcha, SMS code, password, service
        // provider, then agreement. The password must be non-empty, at least 8 characters and pass
        // isValidPassword, so "abc123" is rejected on length before the letters-and-digits check
        // runs.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(etPassword, "请输入您的真实姓名");
            return;
        }
        if (!CommonUtils.getInstance().isValidIdCard(idCard)) {
            ToastUtils.showToast(etPassword, "请输入有效的身份证号码");
            return;
        }
        if (!CommonUtils.getInstance().isValidPhone(phoneNumber)) {
            ToastUtils.showToast(etPassword, "请输入正确手机号码");
            return;
        }
        if (TextUtils.isEmpty(pictureCode)) {
            ToastUtils.showToast(etPassword, "请输入图形验证码");
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showToast(etPassword, "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.showToast(etPassword, "密码不能为空");
            return;
        }
        if (passWord.length() < 8) {
            ToastUtils.showToast(etPassword, "密码的长度不能少于八位");
            return;
        }
        if (!CommonUtils.getInstance().isValidPassword(passWord)) {
            ToastUtils.showToast(etPassword, "密码需要同时包含字母和数字");
            return;
        }
        if (TextUtils.isEmpty(serviceProvider)) {
            ToastUtils.showToast(etPassword, "请输入服务商编号");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtils.showToast(etPassword, "请同意服务条款并勾选");
            return;
        }
        // Server field names differ from the form: the service provider number is sent as username
        // and the introducer as directUser. The introducer is never validated, so it may be empty.
        Map<String, Object> params = new HashMap<>();
        params.put("cname", userName);
        params.put("certificatesCode", idCard);
        params.put("phone", phoneNumber);
        params.put("phoneValidateCode", phoneCode);
        params.put("password", passWord);
        params.put("username", serviceProvider);
        params.put("directUser", introducer);
        HttpManager.getInstance().post(context, "注册中,请稍后...", true, "https://server.example/api/user/register/", BaseResponse.class, params,
                new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            BaseResponse baseResponse = (BaseResponse) data;
                            if (baseResponse.getStatus() == 1) {
                                ToastUtils.showSuccess(context, "注册成功");
                                Intent intent = new Intent(context, LoginActivity.class);
                                // The phone number goes back under "userName" so the receiving
                                // screen can use it.
                                intent.putExtra("userName", phoneNumber);
                                //setResult要在finish前面
                                setResult(1000, intent);
                                finish();
                            } else {
                                ToastUtils.showFailure(titleText, baseResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        ToastUtils.showToast(titleText, errorMsg);
                    }
                });
    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        initTitleBar(false, "注册", null, null, 0, 0, null);
        // Loads the captcha at start, without a progress dialog, so that a key exists before the
        // user asks for an SMS code.
        loadCaptcha(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initListener() {
        super.initListener();
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvBook.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard on every click before dispatching.
        DisplayUtils.hideSoftInput(v, context);
        switch (v.getId()) {
            case R.id.iv_photo: {
                loadCaptcha(true);
            }
            break;
            case R.id.tv_submit:
                submitRegister();
                break;
            case R.id.tv_book: {
                Intent intent = new Intent(context, LookTextActivity.class);
                intent.putExtra("title", "风险揭示书");
                intent.putExtra(IntentKeys.type, "riskDisclosure");
                startActivity(intent);
            }
            break;
            case R.id.tv_get_code:
                sendSmsCode();
                break;
            case R.id.tv_login:
                // Closes this screen without setting a result.
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared CommonUtils instance, which ran the countdown on tvGetCode, when
        // this screen is destroyed.
        CommonUtils.getInstance().release();
    }
}
