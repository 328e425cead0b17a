/*
 * Fills each holdings row from a RepertoryBean. It shows the name with the formatted market value,
 * the formatted latest price, the hold and available counts split by a slash, and the formatted
 * profit. convert casts each item to RepertoryBean before bindRepertory runs.
 */
package com.talbenor.deal.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.RepertoryBean;
import com.talbenor.deal.utils.PriceFormatter;

import java.util.List;

/**
 * description ：持仓
 */
public class RepertoryAdapter extends BaseQuickAdapter {

    public RepertoryAdapter(int layoutReSId, List data) {
        super(layoutReSId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRepertory(helper, (RepertoryBean) item);
    }

    protected void bindRepertory(final BaseViewHolder holder, final RepertoryBean data) {

        // Name and market value share one text view, split by a slash, so a name "A" reads "A/"
        // followed by the formatted market value.
        holder.setText(R.id.tv_commodit_name, data.getSymbolname() + "/" + PriceFormatter.formatMoney(data.getMarketvalue()));
        holder.setText(R.id.tv_price, PriceFormatter.formatMoney(data.getNewPrice()));

        // 持单/可卖
        holder.setText(R.id.tv_commodit_number, data.getHoldCount() + "/" + data.getAvailCount());

        //盈亏
        holder.setText(R.id.tv_profit_and_loss, PriceFormatter.formatMoney(data.getProfit()));
    }


}
