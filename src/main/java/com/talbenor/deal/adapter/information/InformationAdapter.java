package com.talbenor.deal.adapter.information;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.weight.LeanTextView;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter {

    public InformationAdapter(int layoutReSId, List data) {
        super(layoutReSId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindNotice(helper, (NoticeDataBean) item);
    }

    protected void bindNotice(BaseViewHolder holder, NoticeDataBean data){

        LeanTextView tv_information_state=holder.getView(R.id.tv_information_state);

        holder.setText(R.id.tv_time, data.getCreatetime());
        holder.setText(R.id.tv_title, data.getTitle());
        // The tag label is drawn tilted by -45 degrees.
        tv_information_state.setmDegrees(-45);
        // 公告标签
        if (!TextUtils.isEmpty(data.getArticalTag())) {
            // Tags longer than two characters are cut to their first two, e.g. a four-character
            // tag shows only its first two. A null or empty tag clears the label.
            if (data.getArticalTag().length() <= 2) {
                tv_information_state.setText(data.getArticalTag());
            } else {
                tv_information_state.setText(data.getArticalTag().substring(0, 2));
            }
        } else {
            tv_information_state.setText(null);
        }
    }
}
