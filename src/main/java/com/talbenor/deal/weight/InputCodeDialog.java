/*
 * Wraps a Dialog that asks for a check code and hands the trimmed code to an OperateCallback. The
 * order of calls is setData, then buildDialog, then show: buildDialog reads the texts stored by
 * setData. show and dismiss do nothing until buildDialog has made the dialog. Cancel and a valid
 * OK both hide the keyboard and close it; an empty code only shows an error.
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
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;

/**
 * 校验码输入窗
 */
public class InputCodeDialog {

    private Context context;
    public Dialog dialog;
    private EditText codeEdit;
    private String title, cancelText, okText;
    private OperateCallback callback;

    public InputCodeDialog(Context context) {
        this.context = context;
    }

    /**
     * Only stores the values. The texts reach the views when buildDialog runs, while the callback
     * field is read again at each OK click.
     */
    public void setData(String title, String cancelText, String okText, OperateCallback callback) {
        this.title = title;
        this.cancelText = cancelText;
        this.okText = okText;
        this.callback = callback;
    }

    /**
     * Each call makes a new Dialog and replaces the field, so show and dismiss then act only on
     * the newest one.
     */
    public void buildDialog() {
        dialog = new Dialog(context, R.style.dialog);
        // Outside touches do not close it; the back key still can, as cancelable keeps its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_input_code);
        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        codeEdit = (EditText) window.findViewById(R.id.et_code);
        TextView cancelView = (TextView) window.findViewById(R.id.tv_cancel);
        TextView okView = (TextView) window.findViewById(R.id.tv_ok);
        cancelView.setText(cancelText);
        okView.setText(okText);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.hideKeyboard(codeEdit, context);
                dismiss();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a code of only spaces counts as empty and keeps the dialog open.
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showError(context, "请输入校验码");
                } else {
                    DisplayUtils.hideKeyboard(codeEdit, context);
                    // Clearing the field means the next show of the same dialog starts blank.
                    codeEdit.setText("");
                    dismiss();
                    if (callback != null) {
                        // The code goes in the first argument, with 0 and null for the other two.
                        callback.onOperate(code, 0, null);
                    }
                }
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
