/*
 * List adapter for transfers the user has received, built from TransferBean. Each bind shows the
 * sender's login name, price and quantity. Direction "0" is labelled buy and any other value sell.
 * The state sets a status label and whether the respond button shows, and a click on that button
 * passes the row position to the OperateListener.
 */
package com.talbenor.deal.adapter.commodity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.bean.commodity.TransferBean;

import java.util.List;

public class MyCollectTransferAdapter extends BaseQuickAdapter {

    private OperateListener listener;

    public MyCollectTransferAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //绑定我收到的转让
    protected void bindCollectTransfer(final BaseViewHolder holder, TransferBean data) {

        // The check-code view is hidden in the received list.
        holder.setVisible(R.id.tv_code, false);
        holder.setText(R.id.tv_commodit_name, data.getSymbolname());
        holder.setText(R.id.tv_account_number, data.getSendloginname());
        holder.setText(R.id.tv_price, "价格: " + data.getDirectiontransferprice());
        holder.setText(R.id.tv_commodit_number, "数量: " + data.getDirectiontransfercount());

        if (data.getDirection().equals("0")) {
            holder.setText(R.id.tv_operation, "买入");
        } else {
            holder.setText(R.id.tv_operation, "卖出");
        }

        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvSubmit = holder.getView(R.id.tv_submit);

        // A null or unknown state leaves the label and button as the recycled holder had them.
        if (data.getState() != null) {
            switch (data.getState()) {
                case "0":
                    tvState.setText("待应价");
                    // Only the pending state "0" shows the button and sets its text to respond;
                    // the other two states hide it but keep its space.
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvSubmit.setText("应价");
                    break;
                case "1":
                    tvState.setText("应价");
                    tvSubmit.setVisibility(View.INVISIBLE);
                    break;
                case "2":
                    tvState.setText("撤单");
                    tvSubmit.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        // The listener is skipped when null, and the position is read when the click happens.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onOperate(null, holder.getAdapterPosition(), null);
            }

        });
    }

    public void setOperateListener(OperateListener operateListener) {
        this.listener = operateListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCollectTransfer(holder, (TransferBean) item);
    }

}
