/*
 * Sets up the rebate record screen on top of the shared record layout. It sets the title, five
 * column headings and an icon, then fills a list with fifteen entries priced 888. The list is
 * shown through an adapter on rvData, with the inherited header view placed above the rows.
 */
package com.talbenor.deal.activity.personage;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.RebateRecordAdapter;
import com.talbenor.deal.base.BaseRecordActivity;
import com.talbenor.deal.bean.personage.RebateRecordBean;

import java.util.ArrayList;

/**
 * 返利记录
 */
public class RebateRecordActivity extends BaseRecordActivity {
    private ArrayList<RebateRecordBean> rebateList;
    private RebateRecordAdapter rebateAdapter;

    @Override
    public void initViews() {
        // The base setup runs first, because rvData and headView used below belong to the base
        // class.
        super.initViews();
        initTitleBar(false, "返利记录", null, null, 0, 0, null);
        addColumns(new String[]{"介绍商户", "来源", "金额", "返利类型", "时间"});
        setPhotoRes(R.mipmap.icon_rebate_record);
        rebateList = new ArrayList<>();
        // Every bean gets the same price and no other fields.
        for (int i = 0; i < 15; i++) {
            RebateRecordBean bean = new RebateRecordBean();
            bean.setPrice("888");
            rebateList.add(bean);
        }
        rebateAdapter = new RebateRecordAdapter(R.layout.item_rebate_record, rebateList);
        rvData.setAdapter(rebateAdapter);
        rebateAdapter.addHeaderView(headView);
    }
}
