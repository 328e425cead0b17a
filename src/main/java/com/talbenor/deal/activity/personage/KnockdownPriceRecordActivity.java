/*
 * Shows a paged list of bid deal records for a date range, using the list, header and date-picker
 * scaffolding of the base record screen. initViews builds the adapter and starts the first load,
 * resetQuery reloads for a newly chosen range, and the load-more listener set in initData fetches
 * further pages. All loads go through loadRecords, which shares pageNo, hasMore, queryStart and
 * queryEnd with the base class.
 */
package com.talbenor.deal.activity.personage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.KnockdownPriceRecordAdapter;
import com.talbenor.deal.base.BaseRecordActivity;
import com.talbenor.deal.bean.personage.KnockdownPriceRecordBean;
import com.talbenor.deal.bean.personage.KnockdownPriceRecordDataBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 应价成交记录
 */

public class KnockdownPriceRecordActivity extends BaseRecordActivity {

    private KnockdownPriceRecordAdapter adapter;
    private ArrayList<KnockdownPriceRecordBean> records;

    /**
     * Requests one page starting at pageNo. When showLoading is true, HttpManager is also given
     * the loading message to show.
     */
    private void loadRecords(final String beginDate, final String endDate, boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("start", pageNo);
        params.put("limit", pageSize);
        HttpManager.getInstance().getWithParams(context,
                "数据获取中...", showLoading,
                "http://server.example/api/order/biddingorderrecord/list/",  // 应价成交记录查询
                KnockdownPriceRecordDataBean.class, params,
                new RequestCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // On failure it hides the initial spinner and marks load-more failed, so
                        // the adapter can offer a retry.
                        if (loadProgress.isShown()) {
                            loadProgress.setVisibility(View.GONE);
                        }
                        adapter.loadMoreFail();
                        ToastUtils.showWarningSnackbar(titleText, errorMessage);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // A null response changes nothing, so the list and spinner stay as they
                        // were.
                        if (response != null) {
                            KnockdownPriceRecordDataBean bean = (KnockdownPriceRecordDataBean) response;
                            // A status other than 1 goes to the error branch below.
                            if (bean.getStatus() == 1) {
                                ArrayList<KnockdownPriceRecordBean> temps = bean.getData().getObjects();
                                // The list is cleared on the first page, or when the range differs
                                // from the last successful one. For example, if the last query
                                // covered A to B and this one covers A to C, old rows are dropped
                                // and queryStart and queryEnd become A and C, so later pages stay
                                // on the new range.
                                if (pageNo == 0 || !(queryStart.equals(beginDate) && queryEnd.equals(endDate))) {
                                    records.clear();
                                    queryStart = beginDate;
                                    queryEnd = endDate;
                                }
                                if (temps != null && temps.size() > 0) {
                                    records.addAll(temps);
                                }
                                // The adapter is handed the same list it already holds, so it
                                // redraws after the in-place changes.
                                adapter.setNewData(records);
                                // The next start offset comes from the server, not from pageNo
                                // plus one.
                                pageNo = bean.getData().getNext_start();
                                hasMore = bean.getData().isMore();
                                updateEmptyView(records, "暂无成交记录");
                                if (hasMore) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                adapter.loadMoreFail();
                                ToastUtils.showErrorSnackbar(titleText, bean.getMessage());
                            }
                            if (loadProgress.isShown()) {
                                loadProgress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "应价成交记录", null, null, 0, 0, null);
        addColumns(new String[]{"产品", "类型", "成交价@数量", "成交时间"});
        setPhotoRes(R.mipmap.icon_knockdown_price_record);
        records = new ArrayList<>();
        // The adapter holds the records list itself, so changes to records show once the adapter
        // is refreshed.
        adapter = new KnockdownPriceRecordAdapter(R.layout.item_knockdown_price_record, records);
        rvData.setAdapter(adapter);
        adapter.addHeaderView(headView);
        loadProgress.setVisibility(View.VISIBLE);
        // The first load passes false because the full-screen loadProgress is already visible.
        loadRecords(startDate,endDate,false);
    }

    @Override
    protected void resetQuery(String startDate, String endDate) {
        super.resetQuery(startDate, endDate);
        // A range the user picks shows the loading message, because the list is already on screen.
        loadRecords(startDate, endDate, true);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Later pages reuse the last successful range rather than the date fields.
                if (hasMore)
                    loadRecords(queryStart, queryEnd, false);
            }
        });
    }
}
