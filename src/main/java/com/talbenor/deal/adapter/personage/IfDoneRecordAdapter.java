/*
 * Fills a pending-order row with the symbol name, one of four order-type labels, the quantity with
 * an '@' suffix, the formatted price and the order time; convert casts each item and delegates to
 * bindIfDoneRecord.
 */
package com.talbenor.deal.adapter.personage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.IfDoneRecordBean;
import com.talbenor.deal.utils.PriceFormatter;

import java.util.List;

public class IfDoneRecordAdapter extends BaseQuickAdapter {
    public IfDoneRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindIfDoneRecord(BaseViewHolder helper, IfDoneRecordBean item) {
        helper.setText(R.id.tv_commodit_name, item.getSymbolname());

        // Direction '1' picks a sell label and any other non-null value picks a buy label;
        // ordertype '1' then selects the 定向 variant, e.g. direction '0' with ordertype '1' yields
        // 定向挂单买入. A null direction leaves tv_type unchanged.
        if (item.getDirection() != null) {
            if (item.getDirection().equals("1")) {
                if (item.getOrdertype().equals("1")) {
                    helper.setText(R.id.tv_type, "定向挂单卖出");
                } else {
                    helper.setText(R.id.tv_type, "挂单卖出");
                }
            } else {
                if (item.getOrdertype().equals("1")) {
                    helper.setText(R.id.tv_type, "定向挂单买入");
                } else {
                    helper.setText(R.id.tv_type, "挂单买入");
                }
            }
        }

        helper.setText(R.id.tv_commodit_number, item.getOrdercount() + "@");
        helper.setText(R.id.tv_commodit_price, PriceFormatter.formatMoney(item.getOrderprice()));
        helper.setText(R.id.tv_time, item.getOrdertime());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindIfDoneRecord(helper, (IfDoneRecordBean) item);
    }
}
