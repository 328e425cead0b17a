/*
 * Wraps a non-cancelable dialog that asks for a reason text and passes it to an OperateListener.
 * The dialog is built in the constructor, so show and dismiss work right away. The cancel button
 * only closes it, while the submit button requires a non-empty reason before it closes the dialog
 * and forwards the reason.
 */
package com.talbenor.deal.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;

/**
 * 提示窗
 *
 */
public class CancelOrderDialog {

    private Context context;
    public Dialog dialog;
    private EditText reasonEdit;
    private TextView cancelView, submitView;
    private OperateListener callback;

    public CancelOrderDialog(Context context) {
        this.context = context;
        initDialog();
    }

    public void initDialog() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_order);
        cancelView = (TextView) window.findViewById(R.id.tv_cancel);
        reasonEdit = (EditText) window.findViewById(R.id.et_content);
        submitView = (TextView) window.findViewById(R.id.tv_submit);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so it also goes away when the
                // empty-reason prompt is shown.
                DisplayUtils.hideKeyboard(v, context);
                String reason = reasonEdit.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showInfo(context, "请填写取消订单描述");
                } else {
                    // The field is cleared only when a callback is set, so without one the typed
                    // reason remains for the next show; the callback receives the reason with 0
                    // and null as its other arguments.
                    dismiss();
                    if (callback != null) {
                        reasonEdit.setText("");
                        callback.onOperate(reason, 0, null);
                    }
                }
            }
        });
    }

    /**
     * 设置回调
     */
    public void setCallback(OperateListener callback) {
        this.callback = callback;
    }

    /**
     * 展示dialog
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
