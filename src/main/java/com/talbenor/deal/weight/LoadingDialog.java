/*
 * Holds a Dialog with the dialog_loading layout and one message line. The constructor builds the
 * dialog, so show, dismiss and setMessage work at once. showLoading and dismissLoading just call
 * show and dismiss.
 */
package com.talbenor.deal.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.talbenor.deal.R;

/**
 * 加载提示窗
 */
public class LoadingDialog {

    public Dialog dialog;
    private TextView messageView;

    public LoadingDialog(Context context, String message) {
        dialog = new Dialog(context, R.style.dialog);
        // Outside touches do not close it, while the back key still does.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_loading);
        messageView = (TextView) window.findViewById(R.id.tv_message);
        setMessage(message);
    }

    /**
     * Can change the text while the dialog is already showing.
     */
    public void setMessage(String message) {
        messageView.setText(message);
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

    public void showLoading() {
        show();
    }

    public void dismissLoading() {
        dismiss();
    }
}
