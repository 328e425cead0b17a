/*
 * Fills a fund-change row with the change time, the amount, the balance before the change, the
 * balance after it and the type description; convert casts each item and delegates to
 * bindFundRecord.
 */
package com.talbenor.deal.adapter.personage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.FundRecordBean;
import com.talbenor.deal.utils.PriceFormatter;

import java.util.List;

public class FundRecordAdapter extends BaseQuickAdapter {
    public FundRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindFundRecord(BaseViewHolder helper, FundRecordBean item) {
        helper.setText(R.id.tv_time, item.getChangetime());
        helper.setText(R.id.tv_price, item.getAmount() + "");
        helper.setText(R.id.tv_front_price, item.getPrebalance() + "");
        // The after-balance is computed here as prebalance plus amount in doubles, e.g. 100.0 +
        // (-30.5) = 69.5, then turned into a string for formatMoney; both getters must return
        // non-null values.
        helper.setText(R.id.tv_back_price, PriceFormatter.formatMoney((item.getPrebalance().doubleValue() + item.getAmount().doubleValue()) + ""));
        helper.setText(R.id.tv_type, item.getTypedesc());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFundRecord(helper, (FundRecordBean) item);
    }
}
