/*
 * Builds a non-cancelable dialog with cancel and finish labels and a DownloadProgressBar, all
 * exposed as public fields. No listeners or progress updates are set here, so the caller must wire
 * the buttons and drive the bar.
 */
package com.talbenor.deal.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.talbenor.deal.R;

/**
 * 提示窗
 *
 */
public class LoadApkDialog{

	private Context context;
	public Dialog dialog;
	public TextView cancelView,finishView;
	public DownloadProgressBar progressBar;

	public LoadApkDialog(Context context) {
		this.context = context;
		initDialog();
	}

    public void initDialog() {
        dialog = new Dialog(context, R.style.dialog);
        // Back presses and outside taps cannot close it; it closes only through a dismiss call.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //加载布局
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_load_apk);

        //找到按钮
        cancelView = (TextView) window.findViewById(R.id.dialog_button_cancel);
        finishView = (TextView) window.findViewById(R.id.dialog_button_finish);
        progressBar = (DownloadProgressBar) window.findViewById(R.id.pb_download);
    }
    public void show() {
    	if(dialog != null){
    		dialog.show();
    	}
    }

    public void dismiss() {
    	if(dialog != null){
	    	dialog.dismiss();
    	}
    }
}
