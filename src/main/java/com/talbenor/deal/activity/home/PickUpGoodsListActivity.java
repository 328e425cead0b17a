/*
 * Lists commodities that can be picked up and opens PickUpGoodsInfoActivity for the tapped one.
 * initViews creates the shared commodities list and hands it to the adapter. initListener wires
 * item clicks, the load-more listener and pull-to-refresh, then shows the loading state and makes
 * the first request. loadCommodities replaces the whole list on each success, so the first load
 * and every refresh take the same path, and load-more is closed after each fill.
 */
package com.talbenor.deal.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.home.PickUpGoodsListAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.home.CommodityBean;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.RefreshHelper;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PickUpGoodsListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tl_refresh)
    TwinklingRefreshLayout tlRefresh;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;

    private PickUpGoodsListAdapter adapter;
    /**
     * The same list object is given to the adapter and refilled in place, so click positions index
     * it directly.
     */
    private ArrayList<CommodityDataBean> commodities;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        initTitleBar(false, "\u63d0\u8d27\u5217\u8868", null, null, 0, 0, null);
        commodities = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvData.setLayoutManager(layoutManager);
        adapter = new PickUpGoodsListAdapter(R.layout.item_pick_up_goods, commodities);
        rvData.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_goods_list;
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CommodityDataBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<CommodityDataBean, ? extends BaseViewHolder> adapter, View view, int position) {
                Intent intent = new Intent(context, PickUpGoodsInfoActivity.class);
                // position indexes commodities, which holds the same items the adapter shows.
                intent.putExtra(IntentKeys.SYMBOL_ID, commodities.get(position).getSymbolid());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(this, rvData);

        // show the loading state
        rlLoad.setStateLayout(11);
        // The first load runs here, after the click listener is set, so the adapter already has
        // its listener when the items arrive.
        loadCommodities();
        RefreshHelper.setupRefresh(context, tlRefresh, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadCommodities();
            }
        });
    }

    private void loadCommodities() {
        Map<String, Object> params = new HashMap<>();
        // Filters the list with status 2; SubscriptionCommoditActivity sends 1 to the same
        // endpoint.
        params.put("status", 2);
        HttpManager.getInstance().getWithParams(context, "", false, "http://trade.example/api/symbol/list/", CommodityBean.class, params, new HttpCallback() {
            @Override
            public void onError(int errno, String strMsg) {
                // With nothing on screen, the error replaces the list with state 14 or 13. With
                // items already shown, the items stay and only a toast reports strMsg.
                if (commodities == null || commodities.size() == 0) {
                    if (HttpManager.errorCode == errno) {
                        rlLoad.setStateLayout(14);
                    } else {
                        rlLoad.setStateLayout(13);
                    }
                } else {
                    ToastUtils.showError(context, strMsg);
                }
                // The refresh is finished only when tlRefresh.d() returns true, on both the error
                // and the success path.
                if (tlRefresh.d()) {
                    tlRefresh.finishRefreshing();
                }
            }

            @Override
            public void onSuccess(Object bean) {
                // Hidden first, so a null bean leaves neither a state view nor new items.
                rlLoad.hideStateViews();
                if (bean != null) {
                    CommodityBean commodityBean = (CommodityBean) bean;
                    if (commodityBean.getStatus() == 1) {
                        // A null objects list leaves the previous items in place rather than
                        // clearing them.
                        if (commodityBean.getData().getObjects() != null) {
                            commodities.clear();
                            commodities.addAll(commodityBean.getData().getObjects());
                            adapter.setNewData(commodities);
                        }
                    } else {
                        // A non-1 status keeps the earlier items and only reports the message.
                        ToastUtils.show(context, commodityBean.getMessage());
                    }
                    // Runs after both branches, so a non-1 status with an empty list also ends in
                    // state 12.
                    if (commodities == null || commodities.size() == 0) {
                        // show the empty state
                        rlLoad.setStateLayout(12);
                    } else {
                        // Each success loads the whole list at once, so load-more is ended right
                        // after each fill.
                        adapter.loadMoreEnd();
                    }
                }
                // When bean is null, no state view is set and only the refresh is closed.
                if (tlRefresh.d()) {
                    tlRefresh.finishRefreshing();
                }
            }
        });
    }
}
