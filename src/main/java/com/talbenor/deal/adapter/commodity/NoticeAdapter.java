/*
 * List adapter that shows each NoticeDataBean item as a single title line.
 */
package com.talbenor.deal.adapter.commodity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.NoticeDataBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter {

    public NoticeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //绑定公告
    protected void bindNotice(BaseViewHolder holder, NoticeDataBean data) {

        holder.setText(R.id.tv_title, data.getTitle());

    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be NoticeDataBean; any other type makes this cast throw.
        bindNotice(holder, (NoticeDataBean) item);
    }

}
