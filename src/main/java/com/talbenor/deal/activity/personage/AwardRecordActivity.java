/*
 * Builds an award-record table on the shared record screen. It sets the four column headings and
 * the header image, fills a list with fifteen records each priced "999", and shows them in rvData
 * below headView.
 */
package com.talbenor.deal.activity.personage;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.AwardRecordAdapter;
import com.talbenor.deal.base.BaseRecordActivity;
import com.talbenor.deal.bean.personage.AwardRecordBean;

import java.util.ArrayList;

public class AwardRecordActivity extends BaseRecordActivity {

    private ArrayList<AwardRecordBean> records;
    private AwardRecordAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "奖励记录", null, null,
                0, 0, null);
        addColumns(new String[]{"商户账户", "奖励类型", "奖励金额", "到账时间"});
        setPhotoRes(R.mipmap.icon_award_record);
        records = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            AwardRecordBean record = new AwardRecordBean();
            // Only the price is set on each record; the other fields keep the bean's defaults.
            record.setPrice("999");
            records.add(record);
        }
        adapter = new AwardRecordAdapter(R.layout.item_award_record, records);
        rvData.setAdapter(adapter);
        adapter.addHeaderView(headView);
    }
}
