/*
 * List adapter that renders CommodityDataBean rows. convert casts each item, and bindCommodity
 * fills the name, code, issue quantity and price, plus a status badge drawn at an angle. Status
 * "0" to "3" selects the badge text and the price caption. For subscription (status "1"), the
 * issue price replaces the latest price set earlier.
 */
package com.talbenor.deal.adapter.commodity;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.weight.LeanTextView;

import java.util.List;

public class AllCommodityAdapter extends BaseQuickAdapter {

    public AllCommodityAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //绑定商品
    protected void bindCommodity(BaseViewHolder holder, CommodityDataBean data) {
        LeanTextView tvState = holder.getView(R.id.tv_information_state);
        // Draws the badge text rotated by -45 degrees.
        tvState.setmDegrees(-45);//设置文字旋转显示角度


        // The latest price is written first as the default; the status "1" branch overwrites it
        // with the issue price.
        holder.setText(R.id.tv_commodit_price, PriceFormatter.format(data.getNewprice()));
        TextView tvPriceState = holder.getView(R.id.tv_price_state);

        String status = data.getStatus();
        // A status outside "0" to "3" sets neither text, so these views keep what the recycled
        // holder showed before.
        switch (status) {
            case "3": //退市
                tvState.setText("退市");
                tvPriceState.setText("退市价格");
                break;
            case "1": //认购
                tvState.setText("认购");
                tvPriceState.setText("认购报价");
                holder.setText(R.id.tv_commodit_price, PriceFormatter.format(data.getIssueprice()));//认购报价的发行价
                break;
            case "2": //流通
                tvState.setText("流通");
                tvPriceState.setText("最新报价");
                break;
            case "0": //展示
                tvState.setText("展示");
                tvPriceState.setText("展示价格");
                break;
        }

        holder.setText(R.id.tv_commodit_name, data.getSymbolname());
        holder.setText(R.id.tv_commodit_number, "发行量" + data.getIssuenum() + "(盒)");
        holder.setText(R.id.tv_commodit_code, data.getSymbolcode());


    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be CommodityDataBean; any other type makes this cast throw.
        bindCommodity(holder, (CommodityDataBean) item);
    }

}
