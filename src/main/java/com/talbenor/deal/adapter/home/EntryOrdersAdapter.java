/*
 * Shows each pending order as a row with its name, count, time, a state label and an action
 * button, and passes taps on that button to a registered OperateCallback. bindEntryOrder first
 * resets the button to its clickable style. The state switch then turns it into a plain "无" label
 * for filled ("2") and cancelled ("4") orders. The click handler reads the button's current text
 * rather than the record, so its "无" check relies on that switch having run during binding.
 */
package com.talbenor.deal.adapter.home;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.bean.home.EntryOrdersBean;

import java.util.List;

public class EntryOrdersAdapter extends BaseQuickAdapter {

    public EntryOrdersAdapter(int layoutReSId, List data) {
        super(layoutReSId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEntryOrder(helper, (EntryOrdersBean) item);
    }

    /**
     * Receives the button taps. It stays null until setListener is called, and until then taps do
     * nothing.
     */
    private OperateCallback listener;


    protected void bindEntryOrder(final BaseViewHolder holder, final EntryOrdersBean data) {
        holder.setText(R.id.tv_commodit_name, data.getSymbolname());
        holder.setText(R.id.tv_commodit_number, data.getSubcount());
        final TextView order_state=holder.getView(R.id.tv_order_state);
        final TextView submit=holder.getView(R.id.tv_submit);
        // The clickable background and white text are set again on every bind, because a reused
        // row may still carry the plain style left by a filled or cancelled order.
        submit.setBackgroundResource(R.drawable.tv_click_cancel);
        submit.setTextColor(mContext.getResources().getColor(R.color.white));

        // States "0", "1" and "3" keep the cancel button. Any state outside "0" to "4" leaves the
        // label and button text from the row's previous use.
        switch (data.getState()) {
            case "0": //未成交
                order_state.setText("待应价");
                submit.setText("取消");
                break;
            case "1": //部成
                order_state.setText("部成");
                submit.setText("取消");
                break;
            case "2": //已成
                order_state.setText("已成");
                submit.setText("无");
                submit.setBackgroundResource(0);
                submit.setTextColor(mContext.getResources().getColor(R.color.text_gray_333));
                break;
            case "3": //部撤
                order_state.setText("部撤");
                submit.setText("取消");
                break;
            case "4": //已撤
                order_state.setText("已撤");
                submit.setText("无");
                submit.setBackgroundResource(0);
                submit.setTextColor(mContext.getResources().getColor(R.color.text_gray_333));

                break;
        }

        holder.setText(R.id.tv_time, data.getPendingordertime());
        // The handler is set again on every bind and captures this bind's holder and button.
        holder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if(!submit.getText().toString().equals("无"))//“无”时不需要执行点击任何操作
            {
            if (listener != null) {
                // Only the row position reaches the callback, and both other arguments are null.
                // The position is read when the tap happens, not when the row was bound.
                listener.onOperate(null, holder.getAdapterPosition(), null);
            }
            }
            }
        });

    }

    public void setListener(OperateCallback listener) {
        this.listener = listener;
    }
}
