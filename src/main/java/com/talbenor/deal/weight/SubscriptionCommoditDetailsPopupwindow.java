/*
 * Popup for entering how many units to subscribe for. setData fills the name, issue price and
 * available count from a SubscriptionCommoditBean and keeps that count as maxCount. Submit checks
 * the typed number against it; when the number is valid, it closes the popup and passes the string
 * to the callback set by setOperateCallback. The close icon only dismisses.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BasePopup;
import com.talbenor.deal.bean.home.SubscriptionCommoditBean;
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.utils.ToastUtils;

/**
 * 认购数量弹窗
 */
public class SubscriptionCommoditDetailsPopupwindow extends BasePopup {
    private LinearLayout rootLayout;
    private TextView nameView, priceView, countView;
    private EditText numberEdit;
    /**
     * Upper limit taken from the bean's cansubcount. It stays 0 until setData runs, and every
     * positive number is refused while it does.
     */
    private int maxCount;
    private OperateCallback callback;

    public SubscriptionCommoditDetailsPopupwindow(Context context, View anchorView) {
        super(context, anchorView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popupwindow_subscription_commodit;
    }

    @Override
    public void initView(View contentView) {
        rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        nameView = (TextView) contentView.findViewById(R.id.tv_commodit_name);
        priceView = (TextView) contentView.findViewById(R.id.tv_commodit_price);
        countView = (TextView) contentView.findViewById(R.id.tv_can_count);
        numberEdit = (EditText) contentView.findViewById(R.id.et_number);
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = numberEdit.getText().toString().trim();
                // Checks in order: empty or not above zero, then above maxCount. With maxCount 5,
                // "0" stops here, "7" gets the maximum message and "3" passes.
                if (TextUtils.isEmpty(number) || Integer.parseInt(number) <= 0) {
                    ToastUtils.showError(context, "请输入认购数量");
                } else if (Integer.parseInt(number) > maxCount) {
                    ToastUtils.showError(context, "最多可认购" + maxCount);
                } else {
                    // Dismissed before the callback, so the callback runs with the popup closed.
                    dismiss();
                    if (callback != null) {
                        // The callback gets the trimmed string as typed, with 0 and null for the
                        // other arguments.
                        callback.onOperate(number, 0, null);
                    }
                }
            }
        });
    }

    @Override
    public void setData(Object data) {
        // The cast is unchecked, so data must be a SubscriptionCommoditBean.
        SubscriptionCommoditBean bean = (SubscriptionCommoditBean) data;
        maxCount = bean.getCansubcount();
        nameView.setText(bean.getSymbolname());
        priceView.setText(bean.getIssueprice());
        // Made a String first, because setText with a bare int would be read as a string resource
        // id.
        countView.setText("" + maxCount);
    }

    public void setOperateCallback(OperateCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getPopupView() {
        return rootLayout;
    }
}
