package com.talbenor.deal.adapter.personage;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.bean.personage.PickUpGoodsRecordBean;

import java.util.List;

/**
 * Pickup order rows. Taps on the submit button go to OperateListener with the row's adapter
 * position and an OperateType.
 */
public class PickUpGoodsRecordAdapter extends BaseQuickAdapter {

    private OperateListener operateListener;

    public PickUpGoodsRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindPickUpGoodsRecord(final BaseViewHolder helper, final PickUpGoodsRecordBean item) {
        TextView tv_order_state = helper.getView(R.id.tv_order_state);
        final TextView tv_submit = helper.getView(R.id.tv_submit);

        if (item != null) {
            // Hidden on every bind, so a recycled row never keeps the button from an earlier
            // status "0" or "1" row.
            tv_submit.setVisibility(View.GONE);
            // A switch on a null String throws NullPointerException. Status "0" (cancel) and "1"
            // (confirm receipt) show the button. Unknown codes keep the old state text.
            switch (item.getStatus()) {
                case "0":
                    // 待发货
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_submit.setText("取消订单");
                    tv_order_state.setText("待发货");
                    break;
                case "1":
                    // 已发货(待收货)
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_submit.setText("确认收货");
                    tv_order_state.setText("已发货(待收货)");
                    break;
                case "2":
                    // 已收货
                    tv_order_state.setText("已收货");
                    break;
                case "3":
                    // 已取消(已关闭)
                    tv_order_state.setText("已取消(已关闭)");
                    break;
            }
        }

        helper.setText(R.id.tv_order_number, "订单编号: " + item.getInvoiceNum());
        helper.setText(R.id.tv_commodit_describe, item.getProductName());
        helper.setText(R.id.tv_commodit_name, item.getProductSubName());
        helper.setText(R.id.tv_commodit_state, item.getPropertyTypeName() + " " + item.getPropertyName());
        helper.setText(R.id.tv_commodit_number, "共" + item.getProductTotalCount() + "件商品");

        // Re-attached on each bind with the current item. The status is read when the click
        // happens.
        helper.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交
                if (operateListener != null) {
                    OperateType type;
                    // Status "0" maps to CANCEL and every other status to COLLECT.
                    if (item.getStatus().equals("0")) {
                        // 取消
                        type = OperateType.CANCEL;
                    } else {
                        // 收货
                        type = OperateType.COLLECT;
                    }
                    // Position is taken at click time and can be NO_POSITION (-1) while the row is
                    // being removed.
                    operateListener.onOperate(null, helper.getAdapterPosition(), type);
                }
            }
        });
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPickUpGoodsRecord(helper, (PickUpGoodsRecordBean) item);
    }
}
