/*
 * Wrapper over CommonDialog whose methods forward to setData, show or dismiss, plus a way to
 * change the message text after building.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.view.View;

/**
 * 确认提示窗 (CommonDialog, 其调用方的方法名)
 */
public class ConfirmDialog extends CommonDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setContent(String title, String message, String leftText, String rightText, View.OnClickListener rightListener) {
        setData(title, message, leftText, rightText, rightListener);
    }

    public void updateMessage(String message) {
        // messageView exists only after buildDialog, so calling this earlier throws
        // NullPointerException.
        messageView.setText(message);
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }
}
