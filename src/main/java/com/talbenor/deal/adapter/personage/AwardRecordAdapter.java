/*
 * Binds each award record to a list row by writing its price into tv_price; the base adapter calls
 * convert once per row, and convert casts the item to AwardRecordBean before delegating to
 * bindAwardRecord.
 */
package com.talbenor.deal.adapter.personage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.AwardRecordBean;

import java.util.List;

public class AwardRecordAdapter extends BaseQuickAdapter {
    public AwardRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindAwardRecord(BaseViewHolder helper, AwardRecordBean item) {
        helper.setText(R.id.tv_price, item.getPrice());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAwardRecord(helper, (AwardRecordBean) item);
    }
}
