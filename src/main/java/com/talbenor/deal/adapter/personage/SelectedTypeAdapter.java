/*
 * Shows selectable type tiles, each with an optional icon and a title, and marks the tile at
 * selectedPosition with a highlighted background and a check image; convert casts each item and
 * delegates to bindSelectedType.
 */
package com.talbenor.deal.adapter.personage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.SelectedTypeBean;

import java.util.List;

public class SelectedTypeAdapter extends BaseQuickAdapter {

    /**
     * This starts at the first row; a change only shows once the affected rows are rebound.
     */
    public int selectedPosition = 0;

    public SelectedTypeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindSelectedType(BaseViewHolder helper, SelectedTypeBean item) {
        // An icon resource id of 0 hides the image instead of loading it.
        if (item.getIcon() == 0) {
            helper.setVisible(R.id.iv_photo, false);
        } else {
            helper.setVisible(R.id.iv_photo, true);
            helper.setImageResource(R.id.iv_photo, item.getIcon());
        }
        helper.setText(R.id.tv_save, item.getTitle());
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.ll_layout, R.mipmap.icon_save_way_price);
            helper.setVisible(R.id.iv_selected, true);
        } else {
            helper.setBackgroundRes(R.id.ll_layout, R.drawable.et_password);
            helper.setVisible(R.id.iv_selected, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindSelectedType(helper, (SelectedTypeBean) item);
    }
}
