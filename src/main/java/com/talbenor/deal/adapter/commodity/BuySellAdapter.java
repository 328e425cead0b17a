/*
 * List adapter for order-book rows built from BuySellBean. Each bind sets the side label, count,
 * pending group and order counts, price, and an action button. State 1 is a sell row offering "buy
 * at price" in grey, and any other state is a buy row offering "sell at price" in red. Button
 * clicks go to the OperateListener set through setOperateListener, with the row's adapter
 * position.
 */
package com.talbenor.deal.adapter.commodity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.bean.commodity.BuySellBean;
import com.talbenor.deal.utils.PriceFormatter;

import java.util.List;

public class BuySellAdapter extends BaseQuickAdapter {
    /**
     * May be null; clicks are then ignored.
     */
    private OperateListener listener;

    public BuySellAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /**
     * 如果出现--则置灰按钮
     */
    private void resetButton(TextView tvOperation) {
        // Resource 0 removes the button background drawable entirely.
        tvOperation.setBackgroundResource(0);
        tvOperation.setEnabled(false);
        tvOperation.setText("--");
        tvOperation.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * 绑定买卖盘信息
     */
    protected void bindBuySell(final BaseViewHolder holder, final BuySellBean data) {

        TextView tvOperation = holder.getView(R.id.tv_operation);
        // Holders are recycled, so the button is re-enabled and its white text restored on every
        // bind before resetButton may grey it out again.
        tvOperation.setEnabled(true);
        tvOperation.setTextColor(Color.parseColor("#ffffff"));

        holder.setText(R.id.tv_number, data.getNumber() + "");
        if (data.getState() == 1) {
            holder.setText(R.id.tv_state, "卖");
            tvOperation.setText("应价买入");
            tvOperation.setBackgroundResource(R.drawable.tv_operate_gray);
            holder.setBackgroundColor(R.id.tv_number, Color.parseColor("#4C5359"));
        } else {
            holder.setText(R.id.tv_state, "买");
            tvOperation.setText("应价卖出");
            tvOperation.setBackgroundResource(R.drawable.tv_operate_red);
            holder.setBackgroundColor(R.id.tv_number, Color.parseColor("#E10B25"));
        }

        // Only a missing group count disables the button; a missing order count or price just
        // shows "--".
        if (!TextUtils.isEmpty(data.getPendinggroupcount()))
            holder.setText(R.id.tv_deal_number, data.getPendinggroupcount());
        else {
            holder.setText(R.id.tv_deal_number, "--");
            resetButton(tvOperation);
        }
        if (!TextUtils.isEmpty(data.getPendingordercount()))
            holder.setText(R.id.tv_order_number, data.getPendingordercount());
        else
            holder.setText(R.id.tv_order_number, "--");
        if (!TextUtils.isEmpty(data.getPendingorderprice()))
            holder.setText(R.id.tv_commodit_price, PriceFormatter.format(data.getPendingorderprice()));
        else
            holder.setText(R.id.tv_commodit_price, "--");

        // A new listener is set on each bind. The position is read at click time through
        // getAdapterPosition rather than captured here, so it stays current after rows move.
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onOperate(null, holder.getAdapterPosition(), null);
            }
        });


    }

    public void setOperateListener(OperateListener operateListener) {
        listener = operateListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindBuySell(holder, (BuySellBean) item);
    }

}
