/*
 * Shows a paged list of pending orders in a swipe-to-refresh RecyclerView under a row of header
 * columns, and lets a row be cancelled. loadOrders fetches pages from the pending-order list
 * endpoint. startOffset and hasMore are the shared paging state: a refresh resets both so the next
 * reply replaces the list, while load-more appends to it. Cancelling goes through a confirm
 * dialog, then posts to the cancel endpoint and, on success, marks the row cancelled in place
 * without refetching. initListener relies on the adapter that initView creates.
 */
package com.talbenor.deal.fragment.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.home.EntryOrdersAdapter;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.bean.home.EntryOrdersBean;
import com.talbenor.deal.bean.home.EntryOrdersDataBean;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EntryOrdersFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tl_refresh)
    SwipeRefreshLayout tlRefresh;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;

    /**
     * Renders the same orders list object that this fragment appends to, so changes to orders show
     * up after the adapter is notified.
     */
    private EntryOrdersAdapter adapter;
    /**
     * Pages are appended here, and the list is cleared only when a first page loads successfully.
     */
    private ArrayList<EntryOrdersBean> orders;
    /**
     * Sent as "start". It is reset to 0 on refresh and replaced by the server's next_start after
     * each non-empty page.
     */
    private int startOffset = 0;
    private int pageSize = 10;
    /**
     * Set from the server's isMore after a non-empty page. While it is false, the next successful
     * load counts as a first page and clears the list. It also gates onLoadMoreRequested and the
     * loadMoreFail calls.
     */
    private boolean hasMore = false;

    private AlertDialog cancelDialog;
    /**
     * Row position the dialog was last opened for. The dialog is built only once, so its confirm
     * button reads this field rather than a captured value.
     */
    private int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repertory;
    }

    /**
     * 设置表头
     */
    protected void initHeaderColumns(String[] captions){
        // Splits the screen width evenly by integer division, e.g. 1080 px over the five captions
        // gives 216 px per column. captions must be non-empty, or this divides by zero.
        int columnWidth = DisplayUtils.getScreenWidth(context) / captions.length;
        for(int i = 0; i < captions.length; i++){
            TextView tv = new TextView(context);
            tv.setTextSize(12f);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setGravity(Gravity.CENTER);
            tv.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            tv.setText(captions[i]);
            llItem.addView(tv);
        }
    }

    @Override
    public void initView() {
        // Binding must come first, since every step below uses the bound views.
        ButterKnife.bind(this,rootView);
        String[] headers = new String[]{
                "产品",
                "剩余数量",
                "订货状态",
                "时间",
                "操作"
        };
        initHeaderColumns(headers);
        orders = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvData.setLayoutManager(layoutManager);
        adapter = new EntryOrdersAdapter(R.layout.item_entry_orders,orders);
        rvData.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,rvData);
        // Puts the load layout into state 11 before the first request; a successful reply hides
        // the state views.
        rlLoad.setStateLayout(11);
        loadOrders();
        tlRefresh.setColorSchemeResources(R.color.text_orange);
        tlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting both makes the next successful reply replace the list rather than
                // append to it.
                startOffset = 0;
                hasMore = false;
                loadOrders();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setListener(new OperateCallback() {
            @Override
            public void onOperate(String orderid, int position, OperateType type) {
                selectedIndex = position;
                // The dialog is created on first use and reused afterwards; only selectedIndex
                // changes between openings.
                if (cancelDialog==null){
                    cancelDialog = new AlertDialog.Builder(context).setTitle("提示")
                            .setMessage("您确定取消此笔交易？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelDialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelDialog.dismiss();
                            cancelOrder(selectedIndex);
                        }
                    }).create();
                }
                cancelDialog.show();
            }
        });
    }

    private void cancelOrder(final int selectedIndex) {
        Map<String,Object> body = new HashMap<>();
        // The parameter shadows the field of the same name. The callback closes over this order
        // object, so it updates the right row even if another row is selected before the reply
        // arrives.
        final EntryOrdersBean order = orders.get(selectedIndex);
        body.put("id",order.getPendingorderid());
        // Asks to cancel the whole remaining count of the order.
        body.put("cancelnum",order.getSubcount());
        HttpManager.getInstance().post(context, "正在取消此笔交易...", true,
                "http://server.example/api/order/pending/cancel/", BaseResponse.class, body, new HttpCallback() {
            @Override
            public void onError(int type,String message) {
                ToastUtils.showError(context,message);
            }

            @Override
            public void onSuccess(Object obj) {
                if (obj!=null){
                    BaseResponse response = (BaseResponse) obj;
                    if (response.getStatus()==1){
                        ToastUtils.showSuccess(context,"交易取消成功");
                        order.setState("4");//设置状态为已取消
                        order.setSubcount("0");//设置剩余0件
                        // Re-sets the same list so the changed row is redrawn, then sets the
                        // load-more footer to match hasMore.
                        adapter.setNewData(orders);
                        if (hasMore){
                            adapter.loadMoreComplete();
                        }else {
                            adapter.loadMoreEnd();
                        }
                    }else {
                        ToastUtils.showWarning(context,response.getMessage());
                    }
                }
            }
        });
    }


    private void loadOrders() {
        Map<String, Object> params = new HashMap<>();
        params.put("start",startOffset);
        params.put("limit",pageSize);
        HttpManager.getInstance().getWithParams(context,"",false,"http://server.example/api/order/pending/list/",EntryOrdersDataBean.class,params,new HttpCallback() {
            @Override
            public void onError(int errorCode,String message) {
                if (tlRefresh.isRefreshing()){
                    tlRefresh.setRefreshing(false);
                }
                // With no rows on screen, the failure is shown as a full-page state: 14 when the
                // code equals HttpManager.errorCode, and 13 otherwise. With rows already shown, a
                // toast is used instead.
                if (orders==null||orders.size()==0) {
                    if (HttpManager.errorCode == errorCode) {
                        rlLoad.setStateLayout(14);
                    } else {
                        rlLoad.setStateLayout(13);
                    }
                }else {
                    ToastUtils.showError(context,message);
                }
                // A failed next page lets its footer be tapped to try again.
                if (hasMore) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                rlLoad.hideStateViews();
                if (obj!=null) {
                    EntryOrdersDataBean dataBean = (EntryOrdersDataBean) obj;
                    rlLoad.hideStateViews();
                    if (dataBean.getStatus()==1){
                        // A first page, from the initial load or a refresh, replaces the existing
                        // rows.
                        if (!hasMore) {
                            orders.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page leaves startOffset and hasMore unchanged and shows layout
                        // state 12 with its empty message.
                        if (dataBean.getData().getObjects()==null||dataBean.getData().getObjects().size()<=0){
                            rlLoad.setStateLayout(12);
                            rlLoad.setEmptyContent("今日还未有挂单记录",-1);
                        }else {
                            orders.addAll(dataBean.getData().getObjects());
                            adapter.setNewData(orders);
                            // Example: with start 0 and limit 10, the server returns ten rows with
                            // next_start 10 and isMore true. The footer then waits, and the next
                            // scroll requests start 10.
                            startOffset = dataBean.getData().getNext_start();
                            if (dataBean.getData().isMore()) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                            hasMore = dataBean.getData().isMore();
                        }
                    }else {
                        ToastUtils.showToast(context,dataBean.getMessage());
                        // A rejected reply on a later page fails the footer so it can be retried;
                        // a rejected first page only shows the toast.
                        if (hasMore) {
                            adapter.loadMoreFail();
                        }
                    }
                }
                // The refresh spinner is stopped whether or not the reply was usable.
                if (tlRefresh.isRefreshing()){
                    tlRefresh.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Without more pages reported by the server, the footer's request is ignored.
        if (hasMore){
            loadOrders();
        }
    }
}
