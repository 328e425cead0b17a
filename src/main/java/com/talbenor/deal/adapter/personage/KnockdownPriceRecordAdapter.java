/*
 * Fills a trade row with the symbol name, a buy or sell label, the formatted price with an '@'
 * suffix, the quantity and the order time; convert casts each item and delegates to
 * bindKnockdownPriceRecord.
 */
package com.talbenor.deal.adapter.personage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.KnockdownPriceRecordBean;
import com.talbenor.deal.utils.PriceFormatter;

import java.util.List;

public class KnockdownPriceRecordAdapter extends BaseQuickAdapter {
    public KnockdownPriceRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindKnockdownPriceRecord(BaseViewHolder helper, KnockdownPriceRecordBean item) {
        helper.setText(R.id.tv_commodit_name, item.getSymbolname());

        // Direction '1' means sell and any other non-null value means buy; a null direction leaves
        // tv_type untouched.
        if (item.getDirection() != null) {
            if (item.getDirection().equals("1")) {
                // 卖出
                helper.setText(R.id.tv_type, "卖出");
            } else {
                // 买入
                helper.setText(R.id.tv_type, "买入");
            }
        }

        // Here the '@' follows the price, whereas the pending-order and subscription adapters put
        // it after the quantity.
        helper.setText(R.id.tv_commodit_price, PriceFormatter.formatMoney(item.getOrderprice()) + "@");
        helper.setText(R.id.tv_commodit_number, item.getOrdercount());
        helper.setText(R.id.tv_time, item.getOrdertime());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindKnockdownPriceRecord(helper, (KnockdownPriceRecordBean) item);
    }
}
