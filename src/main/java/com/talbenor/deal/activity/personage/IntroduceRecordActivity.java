/*
 * Shows referral records as a paged list for a date range, together with two counters for direct
 * and indirect referrals. initViews sets up the list and counters, then fires two independent
 * requests: fetchRecords for the first page of records and loadIntroduceCount for the totals.
 * Paging uses BaseRecordActivity's shared pageNo, hasMore, queryStart and queryEnd: load-more
 * continues the range on screen, and resetQuery starts a new one. The counters are loaded only
 * once here, so changing the date range does not refresh them.
 */
package com.talbenor.deal.activity.personage;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.IntroduceRecordAdapter;
import com.talbenor.deal.base.BaseRecordActivity;
import com.talbenor.deal.bean.personage.CommercialTenantNumberBean;
import com.talbenor.deal.bean.personage.CommercialTenantNumberDataBean;
import com.talbenor.deal.bean.personage.IntroduceRecordBean;
import com.talbenor.deal.bean.personage.IntroduceRecordDataBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 开户及直接/间接商户数量记录界面
 */
public class IntroduceRecordActivity extends BaseRecordActivity {

    private ArrayList<IntroduceRecordBean> records;
    private IntroduceRecordAdapter adapter;
    /**
     * Counter labels taken from the activity layout; they start at zero and are overwritten only
     * by a successful count reply.
     */
    private TextView directCountView, indirectCountView;

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "介绍记录", null, null, 0, 0, null);
        addColumns(new String[]{"商户账户", "介绍类型", "状态", "开户时间"});
        setPhotoRes(R.mipmap.icon_introduce_record);
        records = new ArrayList<>();
        adapter = new IntroduceRecordAdapter(R.layout.item_introduce_record, records);
        rvData.setAdapter(adapter);
        adapter.addHeaderView(headView);
        //显示直接/间接商户数量
        directCountView = findViewById(R.id.tv_left_content);
        indirectCountView = findViewById(R.id.tv_right_content);
        directCountView.setVisibility(View.VISIBLE);
        indirectCountView.setVisibility(View.VISIBLE);
        directCountView.setText("直接介绍商户: 0");
        indirectCountView.setText("间接介绍商户: 0");

        loadProgress.setVisibility(View.VISIBLE);
        fetchRecords(startDate, endDate, false);
        // Runs in parallel with the first page request; neither waits for the other, and a failure
        // of one does not affect the other.
        loadIntroduceCount();
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only asks for more while the last successful reply said more data exists, and
                // only for the range currently shown.
                if (hasMore) {
                    fetchRecords(queryStart, queryEnd, false);
                }
            }
        });
    }

    /**
     * 获取介绍记录数据
     */
    private void fetchRecords(final String beginDate, final String endDate, boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("start", pageNo);
        params.put("limit", pageSize);
        HttpManager.getInstance().getWithParams(context, "数据获取中...", showLoading, "http://app.example/api/user/introduce/list/", IntroduceRecordDataBean.class, params, new RequestCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (loadProgress.isShown()) {
                    loadProgress.setVisibility(View.GONE);
                }
                adapter.loadMoreFail();
                ToastUtils.showWarningSnackbar(titleText, errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                if (null != response) {
                    IntroduceRecordDataBean dataBean = (IntroduceRecordDataBean) response;
                    if (dataBean.getStatus() == 1) {
                        ArrayList<IntroduceRecordBean> introduceRecordBeans = dataBean.getData().getObjects();
                        // A first page or a different range replaces the shown rows and records
                        // that range as current; for example, after resetQuery the reply for the
                        // new range clears the old rows even if pageNo is not 0.
                        if (pageNo == 0 || !queryStart.equals(beginDate) || !queryEnd.equals(endDate)) {//清空之前的，重新赋值
                            records.clear();
                            queryStart = beginDate;
                            queryEnd = endDate;
                        }
                        if (null != introduceRecordBeans && introduceRecordBeans.size() > 0) {
                            records.addAll(introduceRecordBeans);
                        }
                        adapter.setNewData(records);
                        updateEmptyView(records, "暂无介绍记录");
                        // pageNo becomes the server's next_start offset, so for example a first
                        // page ending at 20 makes the next request send start 20.
                        pageNo = dataBean.getData().getNext_start();
                        hasMore = dataBean.getData().isMore();
                        if (hasMore) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreFail();
                        ToastUtils.showErrorSnackbar(titleText, dataBean.getMessage());
                    }
                }
                // Also runs when response is null, so the inline progress view never stays visible
                // after any reply.
                if (loadProgress.isShown()) {
                    loadProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示直接/间接商户数量
     */
    private void loadIntroduceCount() {
        // Sends no parameters and no loading message, and shows no dialog, so the counts load
        // quietly in the background.
        HttpManager.getInstance().getWithParams(context, "", false, "http://app.example/api/user/introduce/count/", CommercialTenantNumberDataBean.class, null, new RequestCallback() {
            // Failures are ignored on purpose, leaving the counters at zero or at their last
            // loaded values.
            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(Object response) {
                if (null != response) {
                    CommercialTenantNumberDataBean numberDataBean = (CommercialTenantNumberDataBean) response;
                    if (numberDataBean.getStatus() == 1) {
                        CommercialTenantNumberBean numberBean = numberDataBean.getData();
                        if (null != numberBean) {
                            // Each count is applied separately, so a reply with only one value
                            // updates only that label.
                            if (null != numberBean.getDirectCount()) {
                                directCountView.setText("直接介绍商户: " + numberBean.getDirectCount());
                            }
                            if (null != numberBean.getIndirectCount()) {
                                indirectCountView.setText("间接介绍商户: " + numberBean.getIndirectCount());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void resetQuery(String start, String end) {
        super.resetQuery(start, end);
        // Reloads the record list for the new range with a loading dialog; the direct and indirect
        // counters are not refetched.
        fetchRecords(start, end, true);
    }
}
