/*
 * Changes the signed-in user's password. Tapping submit hides the keyboard, checks the old and new
 * password locally, and posts both to the server. If the server answers with status 1, a success
 * toast shows and the screen closes. Any other status, or a request error, shows a toast and
 * leaves the screen open so the user can correct the input. The submit listener uses tvSubmit,
 * which is only set once ButterKnife.bind has run in initViews.
 */
package com.talbenor.deal.activity.personage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改用户密码界面
 */

public class EditPasswordActivity extends BaseActivity {
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 提交原始密码和新密码 修改成功后关闭界面
     */
    private void submitNewPassword() {
        // Both values are trimmed, so leading and trailing spaces never count toward the
        // eight-character minimum.
        String newPassword = etNewPassword.getText().toString().trim();
        String oldPassword = etOldPassword.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one toast ever shows. For
        // example, old "abc" and new "abc12" fail the length check (5 < 8), and no request is
        // sent.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.showToast(etNewPassword, "原始密码不能为空");
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(etNewPassword, "新密码不能为空");
        } else if (newPassword.length() < 8) {
            ToastUtils.showToast(etNewPassword, "密码的长度不能少于八位");
        } else if (!CommonUtils.getInstance().isValidPassword(newPassword)) {
            ToastUtils.showToast(etNewPassword, "密码需要同时包含字母和数字");
        } else {
            // The request key "password" carries the old password and "newPassword" carries the
            // new one.
            Map<String, Object> map = new HashMap<>();
            map.put("password", oldPassword);
            map.put("newPassword", newPassword);

            HttpManager.getInstance().post(context, "正在重置密码...", true, "https://server.example/api/user/modifyPwd/", BaseResponse.class,
                    map, new HttpCallback() {
                        @Override
                        public void onError(int responseCode, String error) {
                            ToastUtils.showToast(titleText, error);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // A null response shows nothing, and the screen stays open.
                            if (data != null) {
                                BaseResponse bean = (BaseResponse) data;
                                // Only status 1 counts as success and closes the screen. Any other
                                // status shows the server's message.
                                if (bean.getStatus() == 1) {
                                    ToastUtils.showSuccessToast(context, "密码重置成功");
                                    finish();
                                } else {
                                    ToastUtils.showErrorToast(titleText, bean.getMessage());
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
        // The views must be bound before anything touches them, including the listener set in
        // initListener.
        ButterKnife.bind(this);
        initTitleBar(false, "修改密码", null, null,
                0, 0, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_password;
    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        super.initListener();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation runs, so it closes whether or not the
                // request goes out.
                DisplayUtils.hideSoftInput(v, context);
                submitNewPassword();
            }
        });
    }
}
