/*
 * Two-button prompt dialog. setData stores the texts and the right-button listener, buildDialog
 * inflates dialog_common into a Dialog and binds them, and show and dismiss act on that Dialog.
 * setData must come before buildDialog, because values are read only while building. show and
 * dismiss do nothing until buildDialog has run.
 */
package com.talbenor.deal.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talbenor.deal.R;

/**
 * 通用提示窗: 标题, 内容, 取消和确定按钮
 */
public class CommonDialog {

    private Context context;
    public Dialog dialog;
    public TextView leftButton;
    protected TextView messageView;
    private String title, message, leftText, rightText;
    private View.OnClickListener rightListener;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public void setData(String title, String message, String leftText, String rightText, View.OnClickListener rightListener) {
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.rightListener = rightListener;
    }

    public void buildDialog() {
        dialog = new Dialog(context, R.style.dialog);
        // Touches outside the dialog are ignored; it closes through its buttons or back.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_common);
        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        messageView = (TextView) window.findViewById(R.id.tv_message);
        messageView.setText(message);
        leftButton = (TextView) window.findViewById(R.id.tv_cancel);
        leftButton.setText(leftText);
        // The left button always just dismisses and offers no caller hook.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView rightButton = (TextView) window.findViewById(R.id.tv_ok);
        rightButton.setText(rightText);
        // The caller's listener does not dismiss by itself, and a null listener leaves the button
        // without any action.
        rightButton.setOnClickListener(rightListener);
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
