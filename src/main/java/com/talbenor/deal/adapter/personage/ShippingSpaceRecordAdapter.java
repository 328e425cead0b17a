/*
 * Fills a position-adjustment row with the adjusted quantity, an increase or decrease label, the
 * symbol code and the creation time; convert casts each item and delegates to
 * bindShippingSpaceRecord.
 */
package com.talbenor.deal.adapter.personage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.ShippingSpaceRecordBean;

import java.util.List;

public class ShippingSpaceRecordAdapter extends BaseQuickAdapter {
    public ShippingSpaceRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindShippingSpaceRecord(BaseViewHolder helper, ShippingSpaceRecordBean item) {
        helper.setText(R.id.tv_commodit_number, item.getAdjustnum());

        // Adjust type '1' means increase and any other non-null value means decrease; a null type
        // leaves tv_type with its previous text.
        if (item.getAdjusttype() != null) {
            if (item.getAdjusttype().equals("1")) {
                // 仓位增加
                helper.setText(R.id.tv_type, "仓位增加");
            } else {
                // 仓位减少
                helper.setText(R.id.tv_type, "仓位减少");
            }
        }

        helper.setText(R.id.tv_commodit_code, item.getSymbolcode());
        helper.setText(R.id.tv_time, item.getCreatetime());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindShippingSpaceRecord(helper, (ShippingSpaceRecordBean) item);
    }
}
