/*
 * Binds each rebate record to a list row by writing only its price into tv_price; convert is the
 * base adapter's per-row hook and casts the item to RebateRecordBean before delegating to
 * bindRebateRecord.
 */
package com.talbenor.deal.adapter.personage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.RebateRecordBean;

import java.util.List;

public class RebateRecordAdapter extends BaseQuickAdapter {
    public RebateRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindRebateRecord(BaseViewHolder helper, RebateRecordBean item) {
        helper.setText(R.id.tv_price, item.getPrice());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRebateRecord(helper, (RebateRecordBean) item);
    }
}
