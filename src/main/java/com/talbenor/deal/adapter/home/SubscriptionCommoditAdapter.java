/*
 * Shows commodities open for subscription. convert casts the item to CommodityDataBean.
 * bindSubscriptionCommodit tilts the status tag by -45 degrees, then fills the issue price, name,
 * issue quantity in boxes and code. Unlike CommodityAdapter, it always shows the issue price,
 * whatever the record's status.
 */
package com.talbenor.deal.adapter.home;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.weight.LeanTextView;

import java.util.List;

public class SubscriptionCommoditAdapter extends BaseQuickAdapter {

    public SubscriptionCommoditAdapter(int layoutReSId, List data) {
        super(layoutReSId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSubscriptionCommodit(helper, (CommodityDataBean) item);
    }

    protected void bindSubscriptionCommodit(BaseViewHolder holder, CommodityDataBean data) {


        ((LeanTextView) holder.getView(R.id.tv_information_state)).setmDegrees(-45);
        // A null or empty issue price shows "0.00".
        if (!TextUtils.isEmpty(data.getIssueprice()))
        holder.setText(R.id.tv_commodit_price, PriceFormatter.formatMoney(data.getIssueprice()));
        else
            holder.setText(R.id.tv_commodit_price,"0.00");
        holder.setText(R.id.tv_commodit_name, data.getSymbolname());
        // The issue count is joined into the label, so an issue count of 500 shows as "发行量500(盒)".
        holder.setText(R.id.tv_commodit_number, "发行量"+data.getIssuenum()+"(盒)");
        holder.setText(R.id.tv_commodit_code, data.getSymbolcode());
    }
}
