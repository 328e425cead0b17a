package com.talbenor.deal.weight;

import android.content.Context;

import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.callback.OperateListener;

/**
 * 短信验证码输入窗 (手机号见标题)
 */
public class CodeDialog extends InputCodeDialog {

    private OperateListener listener;

    public CodeDialog(Context context, String phone) {
        super(context);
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
}
