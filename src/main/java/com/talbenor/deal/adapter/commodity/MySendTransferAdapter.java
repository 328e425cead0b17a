/*
 * List adapter for transfers the user has sent, built from TransferBean. Each bind shows the check
 * code, the receiver's login name, price and quantity, with direction "0" labelled buy and
 * anything else sell. State "0" shows the submit button, and states "1" and "2" hide it. A click
 * on the button passes the row position to the OperateListener.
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

public class MySendTransferAdapter extends BaseQuickAdapter {

    private OperateListener listener;

    public MySendTransferAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //绑定我发出的转让
    protected void bindSendTransfer(final BaseViewHolder holder, TransferBean data) {

        // Unlike the received list, the check code is shown here.
        holder.setText(R.id.tv_code, data.getCheckcode());
        holder.setText(R.id.tv_commodit_name, data.getSymbolname());
        holder.setText(R.id.tv_account_number, data.getReceiveloginname());
        holder.setText(R.id.tv_price, "价格: " + data.getDirectiontransferprice());
        holder.setText(R.id.tv_commodit_number, "数量: " + data.getDirectiontransfercount());

        if (data.getDirection().equals("0")) {
            holder.setText(R.id.tv_operation, "买入");
        } else {
            holder.setText(R.id.tv_operation, "卖出");
        }

        TextView tvState = holder.getView(R.id.tv_state);
        TextView tvSubmit = holder.getView(R.id.tv_submit);

        if (data.getState() != null) {
            switch (data.getState()) {
                case "0":
                    tvState.setText("待应价");
                    // The button is made visible but its text is not set, so it keeps the layout's
                    // text.
                    tvSubmit.setVisibility(View.VISIBLE);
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

        // A null or unknown state leaves the button visibility unchanged from the recycled holder.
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
        bindSendTransfer(holder, (TransferBean) item);
    }

}
