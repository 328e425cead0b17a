/*
 * Lists pending-order fill records page by page for a chosen date range, on top of
 * BaseRecordActivity's shared paging fields. The first page is requested from initViews, further
 * pages come from the adapter's load-more callback, and a new range comes through resetQuery. All
 * three paths call fetchRecords, which either replaces or extends the shared records list and then
 * sets hasMore and pageNo from the reply.
 */
package com.talbenor.deal.activity.personage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.IfDoneRecordAdapter;
import com.talbenor.deal.base.BaseRecordActivity;
import com.talbenor.deal.bean.personage.IfDoneRecordBean;
import com.talbenor.deal.bean.personage.IfDoneRecordDataBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 挂单成交记录界面
 */
public class IfDoneRecordActivity extends BaseRecordActivity {

    private ArrayList<IfDoneRecordBean> records;
    private IfDoneRecordAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "挂单成交记录", null, null, 0, 0, null);
        addColumns(new String[]{"产品", "类型", "数量@价格", "时间"});
        setPhotoRes(R.mipmap.icon_if_done_record);
        records = new ArrayList<>();
        adapter = new IfDoneRecordAdapter(R.layout.item_if_done_record, records);
        rvData.setAdapter(adapter);
        // The header holding the column titles is added after setAdapter, so it sits above every
        // record row and stays when the data is replaced.
        adapter.addHeaderView(headView);

        // The inline progress view covers the first load, which is why this fetch passes false for
        // the request's loading dialog; both callbacks hide it again.
        loadProgress.setVisibility(View.VISIBLE);
        fetchRecords(startDate, endDate, false);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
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
        // start is the offset the server returned as next_start on the previous success, not a
        // page index.
        params.put("start", pageNo);
        params.put("limit", pageSize);
        HttpManager.getInstance().getWithParams(context, "数据获取中...", showLoading, "http://app.example/api/order/suspendorderrecord/list/", IfDoneRecordDataBean.class, params, new RequestCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                if (loadProgress.isShown()) {
                    loadProgress.setVisibility(View.GONE);
                }
                // Marking load-more as failed lets the adapter offer a retry; pageNo and the list
                // are untouched, so a retry asks for the same offset.
                adapter.loadMoreFail();
                ToastUtils.showWarningSnackbar(titleText, errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                if (null != response) {
                    IfDoneRecordDataBean dataBean = (IfDoneRecordDataBean) response;
                    if (dataBean.getStatus() == 1) {
                        ArrayList<IfDoneRecordBean> ifDoneRecordBeans = dataBean.getData().getObjects();
                        if (pageNo == 0 || !queryStart.equals(beginDate) || !queryEnd.equals(endDate)) {//清空之前的，重新赋值
                            records.clear();
                            queryStart = beginDate;
                            queryEnd = endDate;
                        }
                        // An empty or null page adds nothing but still goes on to refresh the
                        // empty view and paging state.
                        if (null != ifDoneRecordBeans && ifDoneRecordBeans.size() > 0) {
                            records.addAll(ifDoneRecordBeans);
                        }
                        adapter.setNewData(records);
                        updateEmptyView(records, "暂无成交记录");
                        hasMore = dataBean.getData().isMore();
                        pageNo = dataBean.getData().getNext_start();
                        if (hasMore) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A status other than 1 is treated like a network error, except that the
                        // server's own message is shown as an error.
                        adapter.loadMoreFail();
                        ToastUtils.showErrorSnackbar(titleText, dataBean.getMessage());
                    }
                }
                if (loadProgress.isShown()) {
                    loadProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void resetQuery(String start, String end) {
        super.resetQuery(start, end);
        // A new range shows the request's loading dialog instead of the inline progress view,
        // since the list is already on screen.
        fetchRecords(start, end, true);
    }
}
