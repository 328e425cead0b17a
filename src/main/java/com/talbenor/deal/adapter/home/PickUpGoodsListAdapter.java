/*
 * Fills each pick-up list row from a commodity record. convert casts the item to
 * CommodityDataBean, and bindPickUpGoods passes the record's image URL, the adapter context and
 * the photo view to ImageLoader.load. It then sets the name and code texts on the row.
 */
package com.talbenor.deal.adapter.home;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.utils.ImageLoader;

import java.util.List;

public class PickUpGoodsListAdapter extends BaseQuickAdapter {

    public PickUpGoodsListAdapter(int layoutReSId, List data) {
        super(layoutReSId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPickUpGoods(helper, (CommodityDataBean) item);
    }

    protected void bindPickUpGoods(final BaseViewHolder holder, final CommodityDataBean data) {
        ImageView imageView = holder.getView(R.id.iv_photo);
        ImageLoader.load(mContext, data.getSymbolimgurl(), imageView);
        holder.setText(R.id.tv_commodit_name, data.getSymbolname());
        holder.setText(R.id.tv_commodit_code, data.getSymbolcode());
    }
}
