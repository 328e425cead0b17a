/*
 * Shared base for pick-up record list fragments. It binds a RecyclerView, a pull-to-refresh layout
 * and a load-state layout. It pages records from the list endpoint 12 at a time into one list that
 * the adapter shares. A cancel dialog and a receive-confirmation dialog send their requests for
 * the record at a stored position. Subclasses react through the onOrderCancelled, onOrderReceived
 * and onLoadMore hooks. Pull-to-refresh only calls resetPaging, so the next loadRecords call
 * replaces the list instead of appending.
 */
package com.talbenor.deal.base;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.personage.PickUpGoodsRecordActivity;
import com.talbenor.deal.adapter.personage.PickUpGoodsRecordAdapter;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.bean.personage.PickUpGoodsRecordBean;
import com.talbenor.deal.bean.personage.PickUpGoodsRecordDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.utils.RefreshHelper;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.CancelOrderDialog;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的提货记录
 */

public class BasePickUpGoodsRecordFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    protected RecyclerView rvData;
    @BindView(R.id.tl_refresh)
    protected TwinklingRefreshLayout tlRefresh;
    @BindView(R.id.rl_load)
    protected LoadDataLayout rlLoad;
    protected PickUpGoodsRecordActivity activity;
    protected PickUpGoodsRecordAdapter adapter;
    protected ArrayList<PickUpGoodsRecordBean> records;
    /**
     * Offset for the next page, copied from the server's next_start after each successful load.
     */
    protected int nextStart = 0;
    /**
     * Also decides whether loadRecords appends (true) or replaces (false) the current list.
     */
    protected boolean hasMore = false;
    protected boolean loadEnabled = true;
    protected boolean pending = false;
    private AlertDialog receiveDialog;
    private CancelOrderDialog operateDialog;
    // 当前对话框对应的记录位置
    private int receiveIndex;
    private int cancelIndex;

    // 取消订单
    private void cancelOrder(String remark, final int position) {
        Map<String, Object> map = new HashMap<>();
        // The record at the given position must still exist in records; the map key is sent
        // exactly as written.
        map.put("invoiceid", records.get(position).getInvoiceID());
        map.put("remark", remark);
        HttpManager.getInstance().post(context, "正在取消订单...", true, "http://shop.example/api/stock/invoice/cancel/",
                BaseResponse.class, map, new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // A null result shows nothing and does not call the hook. Only status 1
                        // counts as success.
                        if (result != null) {
                            BaseResponse data = (BaseResponse) result;
                            if (data.getStatus() == 1) {
                                ToastUtils.showSuccess(rvData, "订单取消成功");
                                onOrderCancelled(position);
                            } else {
                                ToastUtils.showWarning(rvData, data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtils.showError(rvData, message);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_up_goods_record;
    }

    // 确认收货
    protected void confirmReceive(final int position) {
        Map<String, Object> map = new HashMap<>();
        // Sends the record's invoice ID; a status of 1 calls onOrderReceived with the same
        // position.
        map.put("invoiceID", records.get(position).getInvoiceID());
        HttpManager.getInstance().post(context, "收货确认中...", true, "http://shop.example/api/stock/invoice/confirm/",
                BaseResponse.class, map, new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result != null) {
                            BaseResponse data = (BaseResponse) result;
                            if (data.getStatus() == 1) {
                                ToastUtils.showSuccess(context, "确认收货成功");
                                onOrderReceived(position);
                            } else {
                                ToastUtils.showWarning(context, data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtils.showError(context, message);
                    }
                });
    }

    // 加载提货记录
    protected void loadRecords(String status, int start) {
        // Requests up to 12 records starting at start for the given status, with no loading
        // dialog.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("start", start);
        map.put("limit", "12");
        HttpManager.getInstance().getWithParams(context, "", false, "http://shop.example/api/stock/invoice/list/",
                PickUpGoodsRecordDataBean.class, map, new HttpCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        rlLoad.hideStateViews();
                        if (result != null) {
                            PickUpGoodsRecordDataBean data = (PickUpGoodsRecordDataBean) result;
                            if (data.getStatus() == 1) {
                                ArrayList<PickUpGoodsRecordBean> beanList = data.getData().getObjects();
                                // Example: after resetPaging, hasMore is false, so the list is
                                // cleared and the new page replaces it. If the server then reports
                                // more with next_start 12, the next call appends.
                                if (!hasMore) {
                                    records.clear();
                                }

                                if (beanList != null && beanList.size() > 0) {
                                    records.addAll(beanList);
                                } else if (records.isEmpty()) // 数据为空
                                {
                                    rlLoad.setStateLayout(12);
                                    rlLoad.setEmptyContent("暂无任何提货记录", -1);
                                }

                                // The adapter receives the same records list that is being filled
                                // here.
                                adapter.setNewData(records);
                                hasMore = data.getData().isMore();
                                nextStart = data.getData().getNext_start();
                                if (hasMore) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A status other than 1 keeps the current rows and marks load-more
                                // as failed.
                                adapter.loadMoreFail();
                            }
                        }

                        // finishRefreshing is guarded by d() on both the success and the error
                        // path.
                        if (tlRefresh.d()) {
                            tlRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (tlRefresh.d()) {
                            tlRefresh.finishRefreshing();
                        }

                        // With rows already shown, the error only fails load-more and shows a
                        // toast. With no rows, the whole page switches to a state layout, chosen
                        // by whether errorCode equals HttpManager.errorCode.
                        if (records != null && records.size() > 0) {
                            adapter.loadMoreFail();
                            ToastUtils.showError(rvData, message);
                        } else if (HttpManager.errorCode == errorCode) {
                            rlLoad.setStateLayout(14);
                        } else {
                            rlLoad.setStateLayout(13);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Views must be bound before use. records is created before the adapter so both share the
        // same list.
        ButterKnife.bind(this, rootView);
        records = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvData.setLayoutManager(manager);
        adapter = new PickUpGoodsRecordAdapter(R.layout.item_pick_up_goods_record, records);
        rvData.setAdapter(adapter);
        // Initial state set before any data request is made.
        rlLoad.setStateLayout(11);
    }

    // 显示收货确认框
    protected void showReceiveDialog(final int position) {
        receiveIndex = position;
        if (receiveDialog == null) {
            receiveDialog = new AlertDialog
                    .Builder(context)
                    .setMessage("您是否收到该订单商品？")
                    .setNegativeButton("未收货", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            receiveDialog.dismiss();
                        }
                    }).setPositiveButton("已收货", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            receiveDialog.dismiss();
                            // Uses receiveIndex instead of the captured position, because the
                            // dialog outlives the call that created it.
                            confirmReceive(receiveIndex);
                        }
                    }).create();
        }

        receiveDialog.show();
    }

    protected void onOrderReceived(int position) {
    }

    @Override
    public void initListener() {
        super.initListener();
        // A refresh only resets paging; loading the first page again is left to subclasses.
        RefreshHelper.setupRefresh(context, tlRefresh, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                resetPaging();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Delegates to onLoadMore, which does nothing unless a subclass overrides it.
                onLoadMore();
            }
        });
    }

    // 显示操作框
    protected void showOperateDialog(final int position) {
        cancelIndex = position;
        if (operateDialog == null) {
            operateDialog = new CancelOrderDialog(context);
            operateDialog.setCallback(new OperateListener() {
                @Override
                public void onOperate(String text, int id, OperateType type) {
                    // The text from the dialog is sent as the cancel remark.
                    cancelOrder(text, cancelIndex);
                }
            });
        }

        operateDialog.show();
    }

    protected void onOrderCancelled(int position) {
    }

    /**
     * With hasMore false, the next successful loadRecords clears the list before adding rows.
     */
    protected void resetPaging() {
        hasMore = false;
        nextStart = 0;
    }

    public void onLoadMore() {
    }
}
