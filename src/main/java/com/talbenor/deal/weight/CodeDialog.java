/*
 * Verification-code dialog built on InputCodeDialog, with the phone number in its title. Each
 * show() sends a code request for that number, and the result is reported by toast. When the base
 * dialog's confirm callback fires, the entered code goes to the OperateListener with position 0
 * and a null type.
 */
package com.talbenor.deal.weight;

import android.content.Context;

import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.bean.personage.GetCodeBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证码输入窗 (手机号见标题): 显示时向该手机发送验证码
 */
public class CodeDialog extends InputCodeDialog {

    private final Context context;
    private final String phone;
    private OperateListener listener;

    public CodeDialog(Context context, String phone) {
        super(context);
        this.context = context;
        this.phone = phone;
        // The callback reads listener only when it fires, so setOperateListener can be called
        // after construction.
        setData("请输入手机" + phone + "收到的验证码", "取消", "确定", new OperateCallback() {
            @Override
            public void onOperate(String code, int position, OperateType type) {
                if (listener != null) {
                    listener.onOperate(code, 0, null);
                }
            }
        });
        buildDialog();
    }

    public void setOperateListener(OperateListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Every show sends a request, so showing the dialog again sends a new code.
        sendVerifyCode();
    }

    private void sendVerifyCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        HttpManager.getInstance().getWithParams(context, "正在发送验证码...", false, "https://api.example/api/account/sendWithdrawCaptcha/", GetCodeBean.class, map, new HttpCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Request errors are shown as a warning toast with the error message.
                ToastUtils.showWarning(context, errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                // A null response shows no toast at all.
                if (response != null) {
                    GetCodeBean codeBean = (GetCodeBean) response;
                    // Any status other than 1 shows the server's message as an error toast.
                    if (codeBean.getStatus() == 1) {
                        ToastUtils.showSuccess(context, "验证码发送成功");
                    } else {
                        ToastUtils.showError(context, codeBean.getMessage());
                    }
                }
            }
        });
    }
}
