/*
 * Fills an introduce-record row with the mobile number, the creation time, a direct or indirect
 * label and an account status label; convert casts each item and delegates to bindIntroduceRecord.
 */
package com.talbenor.deal.adapter.personage;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.bean.personage.IntroduceRecordBean;

import java.util.List;

public class IntroduceRecordAdapter extends BaseQuickAdapter {
    public IntroduceRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindIntroduceRecord(BaseViewHolder helper, IntroduceRecordBean item) {
        helper.setText(R.id.tv_commercial_tenant_number, item.getMobile());
        helper.setText(R.id.tv_time, item.getCreateTime());

        // Type '1' gives the direct label, and any other non-null type gives the indirect label,
        // including unexpected codes; a null type leaves the text unchanged.
        if (item.getType() != null) {
            if (item.getType().equals("1")) {
                helper.setText(R.id.tv_type, "直接");
            } else {
                helper.setText(R.id.tv_type, "间接");
            }
        }

        TextView tv_state = helper.getView(R.id.tv_state);
        if (item.getStatus() != null) {
            // Only codes '0' to '4' set a label. A null or unlisted status writes nothing, so
            // tv_state keeps whatever text it already had.
            switch (item.getStatus()) {
                case "0":
                    // 启用
                    tv_state.setText("启用");
                    break;
                case "1":
                    // 禁用
                    tv_state.setText("禁用");
                    break;
                case "2":
                    // 删除
                    tv_state.setText("删除");
                    break;
                case "3":
                    // 未审核
                    tv_state.setText("未审核");
                    break;
                case "4":
                    // 审核不通过
                    tv_state.setText("审核不通过");
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindIntroduceRecord(helper, (IntroduceRecordBean) item);
    }
}
