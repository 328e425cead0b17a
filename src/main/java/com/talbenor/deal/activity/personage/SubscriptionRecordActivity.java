/*
 * Shows the user's subscription records in pages filtered by date range, using the shared table
 * layout and paging state from BaseRecordActivity. The first page loads from initViews with the
 * base dates, later pages come from the adapter's load-more callback for the current query range,
 * and resetQuery starts a reload for a new range. Every reply either replaces or extends records,
 * advances pageNo to the server's next start, and sets the adapter's load-more state.
 */
package com.talbenor.deal.activity.personage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.SubscriptionRecordAdapter;
import com.talbenor.deal.base.BaseRecordActivity;
import com.talbenor.deal.bean.personage.SubscriptionRecordBean;
import com.talbenor.deal.bean.personage.SubscriptionRecordDataBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SubscriptionRecordActivity extends BaseRecordActivity {
  private SubscriptionRecordAdapter adapter;
  private ArrayList<SubscriptionRecordBean> records;

  /**
   * pageNo and pageSize go out as start and limit. The final dates let the callback decide whether
   * this reply belongs to a new range.
   */
  private void loadRecords(final String startDate, final String endDate, boolean showLoading) {
    String url = "http://trade.shop.example/api/order/subscriberecord/list/";
    Map<String, Object> param = new HashMap<>();
    param.put("beginDate", startDate);
    param.put("endDate", endDate);
    param.put("start", pageNo);
    param.put("limit", pageSize);
    HttpManager.getInstance().getWithParams(context, "数据获取中...", showLoading, url, SubscriptionRecordDataBean.class, param, new RequestCallback() {
      @Override
      public void onSuccess(Object data) {
        if (data != null) {
          SubscriptionRecordDataBean recordDataBean = (SubscriptionRecordDataBean) data;
          if (recordDataBean.getStatus() == 1) {
            ArrayList<SubscriptionRecordBean> temps = recordDataBean.getData().getObjects();
            // A first page or a changed range empties the list and stores the new range; a further
            // page of the same range is added to the end. Example: with pageNo at 20 and an
            // unchanged range, the new rows follow the existing ones.
            if (pageNo == 0 || !queryStart.equals(startDate) || !queryEnd.equals(endDate)) {
              records.clear();
              queryStart = startDate;
              queryEnd = endDate;
            }
            if (temps != null && temps.size() > 0) {
              records.addAll(temps);
            }
            adapter.setNewData(records);
            updateEmptyView(records, "暂无认购记录");
            hasMore = recordDataBean.getData().isMore();
            // The next page offset comes from the server's next_start and is not computed locally.
            pageNo = recordDataBean.getData().getNext_start();
            if (hasMore) {
              adapter.loadMoreComplete();
            } else {
              adapter.loadMoreEnd();
            }
          } else {
            // A non-success status marks the load-more as failed so the adapter can offer a retry,
            // and shows the server message.
            adapter.loadMoreFail();
            ToastUtils.showError(titleText, recordDataBean.getMessage());
          }
        }
        // Clears the inline progress shown by initViews whatever the reply held.
        if (loadProgress.isShown()) {
          loadProgress.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(int code, String message) {
        if (loadProgress.isShown()) {
          loadProgress.setVisibility(View.GONE);
        }
        adapter.loadMoreFail();
        ToastUtils.showMessage(titleText, message);
      }
    });
  }

  @Override
  public void initViews() {
    super.initViews();
    initTitleBar(false, "认购记录", null, null, 0, 0, null);
    addColumns(new String[]{"产品", "数量@价格", "来源", "时间"});
    setPhotoRes(R.mipmap.icon_subscription_record);
    records = new ArrayList<>();
    adapter = new SubscriptionRecordAdapter(R.layout.item_subscription_record, records);
    rvData.setAdapter(adapter);
    adapter.addHeaderView(headView);
    // The inline progress view covers the first load, so the dialog is turned off for it.
    loadProgress.setVisibility(View.VISIBLE);
    loadRecords(startDate, endDate, false);
  }

  @Override
  public void initData() {
    super.initData();
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // No request is made once the server has said there are no more pages.
        if (hasMore) {
          loadRecords(queryStart, queryEnd, false);
        }
      }
    });
  }

  @Override
  protected void resetQuery(String queryStart, String queryEnd) {
    super.resetQuery(queryStart, queryEnd);
    loadRecords(queryStart, queryEnd, true);
  }
}
