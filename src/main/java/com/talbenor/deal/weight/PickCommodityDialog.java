/*
 * Asks for a pickup quantity between 1 and a maximum, using minus and plus buttons and a text
 * field, then passes the chosen text to an OperateListener. The constructor does not build the
 * dialog: initDialog must run before setCount, which writes to the field, and before show, which
 * otherwise does nothing. currentCount mirrors the field through its text watcher, and the
 * buttons, the watcher and the finish check all compare it against maxCount.
 */
package com.talbenor.deal.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;

/**
 * 提货商品提示窗
 *
 */
public class PickCommodityDialog {

    private Context context;
    public Dialog dialog;
    public TextView cancelView;
    private TextView finishView;
    private ImageView cutView, addView;
    private EditText numberEdit;
    /**
     * Upper bound from setCount; a value of 0 turns off the clamp in the text watcher but not the
     * one in the plus button.
     */
    private int maxCount;
    private int currentCount;
    private OperateListener callback;

    public PickCommodityDialog(Context context) {
        this.context = context;
    }

    public void initDialog() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pick_commodity, null);
        dialog.setContentView(view);

        //找到按钮并设置监听
        cutView = (ImageView) view.findViewById(R.id.iv_cut);
        cancelView = (TextView) view.findViewById(R.id.dialog_button_cancel);
        finishView = (TextView) view.findViewById(R.id.dialog_button_finish);
        addView = (ImageView) view.findViewById(R.id.iv_add);
        numberEdit = (EditText) view.findViewById(R.id.et_commodit_number);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.hideKeyboard(numberEdit, context);
                dismiss();
            }
        });
        cutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button stops at 1 and does nothing from 0.
                if (currentCount == 1 || currentCount == 0) {

                } else {
                    currentCount--;
                    numberEdit.setText("" + currentCount);
                    numberEdit.setSelection(numberEdit.getText().toString().length());
                }
            }
        });

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At or above the maximum, the field is forced back to maxCount with a toast
                // instead of being incremented.
                if (currentCount >= maxCount) {
                    currentCount = maxCount;
                    numberEdit.setText("" + maxCount);
                    ToastUtils.showError(context, "最多提货" + maxCount + "盒哦~");
                    numberEdit.setSelection(numberEdit.getText().toString().length());
                } else {
                    currentCount++;
                    numberEdit.setText("" + currentCount);
                    numberEdit.setSelection(numberEdit.getText().toString().length());
                }

            }
        });
        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pickCount = numberEdit.getText().toString();
                // The submitted value is the field text rather than currentCount, checked for
                // empty, for a literal 0 and for exceeding the maximum, in that order.
                if (TextUtils.isEmpty(pickCount)) {
                    ToastUtils.showError(context, "请填写提货数量");
                } else if ("0".equals(pickCount)) {
                    ToastUtils.showError(context, "提货数量不能为0");
                } else if (currentCount > maxCount) {
                    ToastUtils.showError(context, "最多提货" + maxCount + "盒哦~");
                } else {
                    DisplayUtils.hideKeyboard(numberEdit, context);
                    dismiss();
                    if (callback != null) {
                        callback.onOperate(pickCount, 0, null);
                    }
                }
            }
        });
        numberEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Calling setText here re-enters this watcher, which reparses the new text. For
                // example, with maximum 5, typing 8 sets currentCount to 8 and replaces the text
                // with 5, and the nested call then sets currentCount to 5. A 0 is replaced by 1 in
                // the same way.
                if (!TextUtils.isEmpty(numberEdit.getText().toString())) {
                    currentCount = Integer.valueOf(numberEdit.getText().toString());
                    if (currentCount == 0) {
                        numberEdit.setText("1");
                    }
                    if (currentCount > maxCount && maxCount != 0) {
                        numberEdit.setText("" + maxCount);
                        ToastUtils.showError(context, "最多提货" + maxCount + "盒哦~");
                    }
                    // The cursor is moved to the end after any replacement, so typing continues
                    // after the digits.
                    numberEdit.setSelection(numberEdit.getText().toString().length());
                }
            }
        });
    }

    public void setCount(int max, int current) {
        this.maxCount = max;
        this.currentCount = current;
        // This setText also triggers the watcher, which applies the 0 and maximum rules to the
        // starting value.
        numberEdit.setText("" + current);
        numberEdit.setSelection(numberEdit.getText().toString().length());
    }

    public void setCallback(OperateListener callback) {
        this.callback = callback;
    }

    public void show() {
        // A call while the dialog is already open is ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
