/*
 * Prompt for a new version that only code can close. The constructor builds the dialog and finds
 * its title, content and two buttons; setData fills the texts and the confirm action.
 */
package com.talbenor.deal.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talbenor.deal.R;

/**
 * 版本更新提示窗
 */
public class VersionUpdateDialog {

    public Dialog dialog;
    /**
     * Public and given no listener here, so any cancel action is set by the caller.
     */
    public TextView cancelButton;
    private TextView titleView, contentView, confirmButton;

    public VersionUpdateDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        // Neither the back key nor outside touches close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_version_update);
        titleView = (TextView) window.findViewById(R.id.tv_title);
        contentView = (TextView) window.findViewById(R.id.tv_content);
        cancelButton = (TextView) window.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) window.findViewById(R.id.tv_confirm);
    }

    public void setData(String title, String content, View.OnClickListener confirmListener) {
        titleView.setText(title);
        contentView.setText(content);
        // Each call replaces the confirm listener; confirming does not dismiss the dialog by
        // itself.
        confirmButton.setOnClickListener(confirmListener);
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
