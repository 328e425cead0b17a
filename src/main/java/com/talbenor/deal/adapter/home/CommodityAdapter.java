/*
 * Binds each commodity record to a half-width grid cell. convert casts the item and hands it to
 * bindCommodity, which sizes the cell, fills the name and issue count, and picks a price label and
 * a price from the record's status string. The price field first gets the latest price. Status "1"
 * then overwrites it with the issue price, so the order of the two setText calls matters.
 */
package com.talbenor.deal.adapter.home;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.utils.DisplayUtils;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter {

    public CommodityAdapter(int layoutReSId, List data) {
        super(layoutReSId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCommodity(helper, (CommodityDataBean) item);
    }

    protected void bindCommodity(final BaseViewHolder holder, final CommodityDataBean data) {
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.x100);// 条目高度

        // Each cell is half the screen wide and one fixed dimension high, so two cells fit across;
        // a 1080-pixel-wide screen gives 540-pixel cells. The params are replaced on every bind.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(DisplayUtils.getScreenWidth(mContext) / 2, height);
        holder.getConvertView().setLayoutParams(params);
        //根据报价状态设置报价及状态
        holder.setText(R.id.tv_commodit_price, PriceFormatter.formatMoney(data.getNewprice()));
        TextView price_state=holder.getView(R.id.tv_price_state);
        // A status other than "0" to "3" matches no case, so the label keeps whatever text this
        // reused view showed before, while the price stays the latest price.
        switch (data.getStatus()) {
            case "0":
                price_state.setText("展示价格");
                break;
            case "1":
                //发行：展示 发行价
                price_state.setText("认购报价");
                holder.setText(R.id.tv_commodit_price, PriceFormatter.formatMoney(data.getIssueprice()));
                break;
            case "2":
                //交易：展示 最新价
                price_state.setText("最新报价");
                break;
            case "3":
                price_state.setText("退市价格");
                break;

        }
        holder.setText(R.id.tv_commodit_name, data.getSymbolname());
        // The issue count is joined into the label, so a count of 500 shows as "发行量500(盒)".
        holder.setText(R.id.tv_commodit_number, "发行量" + data.getIssuenum() + "(盒)");

    }
}
