/*
 * Binds each service entry to a row with a title and two optional images. convert casts the item
 * to ServiceBean. bindService sets the title, then shows each picture's resource id, or clears
 * that image view when the id is 0, so a reused row never keeps a stale picture.
 */
package com.talbenor.deal.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter {

    public ServiceAdapter(int layoutReSId, List data) {
        super(layoutReSId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindService(helper, (ServiceBean) item);
    }

    protected void bindService(final BaseViewHolder holder, final ServiceBean data) {
        holder.setText(R.id.tv_title, data.getTitle());
        // 0 means no image; it clears the picture a reused row showed.
        if (data.getOperationPicture() != 0)
            holder.setImageResource(R.id.iv_operation_picture, data.getOperationPicture());
        else
            holder.setImageResource(R.id.iv_operation_picture, 0);
        if (data.getStatePicture() != 0)
            holder.setImageResource(R.id.iv_state_picture, data.getStatePicture());
        else //没有状态图时清除复用条目的旧图片
            holder.setImageResource(R.id.iv_state_picture, 0);
    }
}
