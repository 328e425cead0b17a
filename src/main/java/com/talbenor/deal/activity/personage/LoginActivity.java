/*
 * Signs a user in with an account name and password, then sends them on to the next screen. A tap
 * on the login button checks both fields and posts them. On a success status the account name is
 * cached. After a 1.5 second delay, a second request fills in userInfo, and both its success and
 * its error end in navigateAfterLogin. That method saves userInfo and uses the static target and
 * pending extra in LoginNavigator to choose between a requested screen, the main screen or simply
 * closing. Failed logins show one reused dialog that offers retry or password recovery.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbenor.deal.R;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.session.PreferenceHelper;
import com.talbenor.deal.session.UserInfoStore;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.personage.LoginBean;
import com.talbenor.deal.bean.personage.UserBean;
import com.talbenor.deal.bean.personage.UserInfoBean;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.ClearEditText;
import com.talbenor.deal.weight.ConfirmDialog;
import com.talbenor.deal.weight.LoadingDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 类的介绍:登录页面
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Copied once, when the activity is created, from the static LoginNavigator.targetClass. Later
     * changes to the static field are not seen here, although navigateAfterLogin clears that
     * static field itself.
     */
    private Class<?> targetClass = LoginNavigator.targetClass;

    /**
     * Carries the delayed profile request. onDestroy removes its pending callbacks, so the request
     * cannot start after the screen is gone.
     */
    private WeakHandler handler = new WeakHandler(this);

    /**
     * Filled in two steps, the user id after login and the profile fields in loadUserInfo, then
     * stored by navigateAfterLogin.
     */
    UserInfoBean userInfo = new UserInfoBean();

    /**
     * Created lazily on the first failure and reused, so later failures only change its message
     * text.
     */
    private ConfirmDialog alertDialog;
    /**
     * Created in login() before any request is sent, so the callbacks here and in loadUserInfo can
     * dismiss it without a null check.
     */
    private LoadingDialog loadingDialog;


    /**
     * 获取用户信息
     */
    private void loadUserInfo(String userId) {
        // Repeats the id that login() already set, so userInfo holds it even if the profile
        // request fails.
        userInfo.setUserId(userId);
        HttpManager.getInstance().getWithParams(context, "个人信息获取中...", false, "https://api.example/api/user/findUserBasic/", UserBean.class, null, new HttpCallback() {
            @Override
            public void onError(int code, String message) {
                // An error still completes the login. The user moves on with only the user id
                // stored, and the login flag is not written.
                navigateAfterLogin();
                loadingDialog.dismissLoading();
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    UserBean userBean = (UserBean) data;
                    // The profile fields and the login flag are saved only for status 1. Any other
                    // status, or null data, still moves on through navigateAfterLogin below.
                    if (userBean.getStatus() == 1) {
                        userInfo.setCenterUser(userBean.getData().getCenterUser());
                        userInfo.setCertificatesCode(userBean.getData().getCertificatesCode());
                        userInfo.setCname(userBean.getData().getCname());
                        userInfo.setCreateTime(userBean.getData().getCreateTime());
                        userInfo.setMobile(userBean.getData().getMobile());
                        userInfo.setType(userBean.getData().getType());
                        PreferenceHelper.put(context, PreferenceHelper.LOGIN_KEY, "true");
                    }
                }
                navigateAfterLogin();
                loadingDialog.dismissLoading();
            }
        });
    }


    /**
     * 显示错误提示
     */
    private void showLoginError(String message) {
        if (alertDialog == null) {
            alertDialog = new ConfirmDialog(context);
            // The listener passed here empties the password field and reopens the keyboard on it,
            // so the user can type the password again at once.
            alertDialog.setContent("登录失败", message + ",请重新输入", "忘记密码", "重新输入", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismissDialog();
                    etPassword.setText("");
                    DisplayUtils.showSoftInput(etPassword, context);
                }
            });
            alertDialog.buildDialog();
            // Attached after buildDialog. The "忘记密码" button clears the password and opens recovery
            // with the current account name filled in.
            alertDialog.leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismissDialog();
                    etPassword.setText("");
                    openFindPassword();
                }
            });
        } else {
            // Only the text changes. The button listeners stay as they were set up the first time.
            alertDialog.updateMessage(message + ",请重新输入");
        }
        alertDialog.showDialog();
    }


    private void openFindPassword() {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        intent.putExtra(LoginNavigator.extraKey, etUserName.getText().toString().trim());
        // Uses request code 1000. onActivityResult switches on the result code rather than this
        // request code.
        startActivityForResult(intent, 1000);
    }

    private void login() {
        final String userName = etUserName.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();

        // Checks run in order, account first and then password, so only one message appears per
        // tap. Both messages are anchored on the account field.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(etUserName, "请输入登录账号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show(etUserName, "密码不能为空");
        } else {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context, "正在登录,请稍后...");
            }
            loadingDialog.showLoading();

            Map<String, Object> map = new HashMap<>();
            map.put("loginname", userName);
            map.put("password", password);
            // The validation code is always sent empty.
            map.put("validateCode", "");
            HttpManager.getInstance().post(context, "正在登录,请稍后...", false, "https://api.example/api/user/login/", LoginBean.class, map, new HttpCallback() {
                @Override
                public void onError(int code, String message) {
                    ToastUtils.show(titleText, message);
                    loadingDialog.dismissLoading();
                }

                @Override
                public void onSuccess(Object data) {
                    if (data != null) {
                        final LoginBean loginBean = (LoginBean) data;
                        if (loginBean.getStatus() == 1) {
                            // The cached account name fills in the account field the next time
                            // initViews runs.
                            PreferenceHelper.put(context, PreferenceHelper.ACCOUNT_KEY, userName);

                            userInfo.setUserId(loginBean.getData());
                            // The loading dialog stays up through the 1.5 second wait and is
                            // dismissed only when the profile request finishes.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadUserInfo(loginBean.getData());
                                }
                            }, 1500L);
                        } else {
                            // On a non-success status the loading dialog is closed before the
                            // error dialog is shown, so the two never overlap.
                            loadingDialog.dismissLoading();
                            showLoginError(loginBean.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Hides the keyboard first, then finishes 300 ms later with a close-only animation. Both the
     * cancel button and the back key use this path.
     */
    private void exitWithDelay() {
        DisplayUtils.hideSoftInput(leftBackLayout, context);
        // Uses a new Handler instead of the field handler, so the callbacks removed in onDestroy
        // do not include this one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, R.anim.anim_activity_close);
            }
        }, 300);
    }

    /**
     * Three outcomes. A target other than MainActivity opens that target, with the pending extra
     * if one is set. Any target, MainActivity included, clears both LoginNavigator statics and
     * finishes. With no target and no extra the screen just finishes. With no target but a pending
     * extra, MainActivity is started; the extra is not passed on and the static is left as it is.
     */
    private void navigateAfterLogin() {
        UserInfoStore.saveUser(userInfo);
        if (targetClass != null) {//从登录界面之后要直接跳转的界面
            if (!targetClass.equals(MainActivity.class)) {
                Intent intent = new Intent(LoginActivity.this, targetClass);
                if (LoginNavigator.pendingExtra != null) {
                    // The pending object is cast to Serializable, so whatever sets
                    // LoginNavigator.pendingExtra must store a Serializable value.
                    intent.putExtra(LoginNavigator.extraKey, (Serializable) LoginNavigator.pendingExtra);//传递的对象
                }
                startActivity(intent);
            }
            LoginNavigator.pendingExtra = null;
            LoginNavigator.targetClass = null;
            finish();
        } else if (targetClass == null && LoginNavigator.pendingExtra == null) {//直接返回结束
            finish();
        } else {//返回登录成功回到默认主界面
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        getSwipeBackLayout().setEdgeTrackingEnabled(0);
        initTitleBar(false, "登录", "取消", null, 0, 0, null);
        leftBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithDelay();
            }
        });

        // Restores the account saved after the last successful login and puts the cursor at its
        // end.
        String cacheName = (String) PreferenceHelper.get(context, PreferenceHelper.ACCOUNT_KEY, "");
        if (!TextUtils.isEmpty(cacheName)) {
            etUserName.setText(cacheName);
            etUserName.setSelection(cacheName.length());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for result code 1000 with a "userName" extra, whether it came back from
        // registration or password recovery. It refills the account field.
        if (data != null) {
            switch (resultCode) {
                case 1000:
                    String userName = data.getStringExtra("userName");
                    if (userName != null) {
                        etUserName.setText(userName);
                        etUserName.setSelection(userName.length());
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.tv_login, R.id.tv_register, R.id.tv_forget_password})
    public void onClick(View view) {
        // The keyboard is hidden before any action, so it is not left open over the dialog or the
        // next screen.
        DisplayUtils.hideSoftInput(view, context);
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(context, RegisterActivity.class), 1000);
                break;
            case R.id.tv_forget_password:
                openFindPassword();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending loadUserInfo runnable before the reference is cleared. Otherwise it
        // could run on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent through the same delayed exit as the cancel button, instead of
        // the default immediate finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDelay();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
