/*
 * Shows a paged list of fund flow records for a date range, using the paging state kept by
 * BaseRecordActivity (pageNo, hasMore, queryStart, queryEnd). initViews wires the adapter and
 * requests the first page for startDate to endDate. Reaching the list end then asks for the next
 * page, and resetQuery asks for a new range. Every request goes through fetchRecords, whose
 * callback decides whether to replace or append rows and then advances the paging state from the
 * server's reply.
 */
package com.talbenor.deal.activity.personage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.FundRecordAdapter;
import com.talbenor.deal.base.BaseRecordActivity;
import com.talbenor.deal.bean.personage.FundRecordBean;
import com.talbenor.deal.bean.personage.FundRecordDataBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 资金流水界面
 */
public class FundRecordActivity extends BaseRecordActivity {

    /**
     * Single list shared with the adapter; it is cleared and appended in place, so setNewData
     * always receives this same instance.
     */
    private ArrayList<FundRecordBean> records;
    private FundRecordAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "资金流水", null, null, 0, 0, null);
        addColumns(new String[]{"类型", "变动前金额", "变动金额", "变动后金额", "时间"});
        setPhotoRes(R.mipmap.icon_fund_record);
        records = new ArrayList<>();
        adapter = new FundRecordAdapter(R.layout.item_fund_record, records);
        rvData.setAdapter(adapter);
        adapter.addHeaderView(headView);

        loadProgress.setVisibility(View.VISIBLE);
        fetchRecords(startDate, endDate, false);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses queryStart and queryEnd rather than startDate and endDate; those change
                // only after a successful reply, so later pages stay on the range whose rows are
                // on screen.
                if (hasMore) {
                    fetchRecords(queryStart, queryEnd, false);
                }
            }
        });
    }

    private void fetchRecords(final String beginDate, final String endDate, boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("start", pageNo);
        params.put("limit", pageSize);
        HttpManager.getInstance().getWithParams(context, "数据获取中...", showLoading, "http://app.example/api/capital/flow/list/", FundRecordDataBean.class, params, new RequestCallback() {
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
                    FundRecordDataBean dataBean = (FundRecordDataBean) response;
                    if (dataBean.getStatus() == 1) {
                        ArrayList<FundRecordBean> fundRecordBeans = dataBean.getData().getObjects();
                        // Replace instead of append when this is the first page or the requested
                        // range differs from the one on screen; for example, a reply for a new
                        // range while pageNo is 20 still clears the old rows before adding the new
                        // ones.
                        if (pageNo == 0 || !queryStart.equals(beginDate) || !queryEnd.equals(endDate)) {//清空之前的，重新赋值
                            records.clear();
                            queryStart = beginDate;
                            queryEnd = endDate;
                        }
                        if (null != fundRecordBeans && fundRecordBeans.size() > 0) {
                            records.addAll(fundRecordBeans);
                        }
                        adapter.setNewData(records);
                        updateEmptyView(records, "暂无资金流水记录");
                        hasMore = dataBean.getData().isMore();
                        // Example: a request with start 0 and limit pageSize that returns
                        // next_start 20 and more true makes the next scroll send start 20; more
                        // false calls loadMoreEnd, and the listener then stops requesting.
                        pageNo = dataBean.getData().getNext_start();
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
                // Runs even when response is null, so the progress view is always hidden; in that
                // case the adapter's load-more state is left as it was.
                if (loadProgress.isShown()) {
                    loadProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void resetQuery(String start, String end) {
        super.resetQuery(start, end);
        fetchRecords(start, end, true);
    }
}
