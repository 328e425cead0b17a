/*
 * Lists the products returned by the symbol list request, filtered by status 2, in a RecyclerView.
 * initListener wires item taps to CommodityDetailsActivity, starts the first load and hooks
 * pull-to-refresh to the same loadCommodities call. LoadDataLayout switches between its numbered
 * state layouts depending on whether the request failed or came back empty. There is no paging:
 * load-more is ended after a successful load, and onLoadMoreRequested does nothing.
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
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.activity.commodity.CommodityDetailsActivity;
import com.talbenor.deal.adapter.commodity.AllCommodityAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.home.CommodityBean;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.RefreshHelper;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
* Note: 转让商品
*/

public class MakeOverActivity extends BaseActivity  implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.tl_refresh)
    TwinklingRefreshLayout tlRefresh;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;

    /**
     * The same list instance is handed to the adapter and to setNewData, so a click position
     * indexes the same list the adapter is showing.
     */
    private ArrayList<CommodityDataBean> commodityList;
    private AllCommodityAdapter adapter;


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        initTitleBar(false,
                "转让商品",
                null,
                null,
                0,
                0,
                null);

        commodityList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvCommodity.setLayoutManager(layoutManager);

        adapter = new AllCommodityAdapter(R.layout.item_all_commodity,commodityList);
        rvCommodity.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_make_over;
    }


    @Override
    public void initListener() {
        super.initListener();
        // 跳转商品详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CommodityDataBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<CommodityDataBean, ? extends BaseViewHolder> adapter, View view, int position) {
                CommoditySendBean commoditySendBean = new CommoditySendBean();
                // Only the symbolid is passed on to the detail screen, wrapped in a
                // CommoditySendBean.
                commoditySendBean.setSymbolid(commodityList.get(position).getSymbolid());
                Intent intent = new Intent(context, CommodityDetailsActivity.class);
                intent.putExtra(IntentKeys.KEY_DATA,commoditySendBean);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(this,rvCommodity);

        // rlLoad shows state 11 until the first response arrives; a successful response hides the
        // state views.
        rlLoad.setStateLayout(11);

        // 加载商品
        loadCommodities();

        // 刷新
        RefreshHelper.setupRefresh(context, tlRefresh, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadCommodities();
            }
        });
    }

    // 加载商品列表
    private void loadCommodities() {
        Map<String,Object> map = new HashMap<>();
        map.put("status",2);
        // Uses an empty loading message with the flag false, unlike the pick-up screen's request.
        HttpManager.getInstance().getWithParams(context, "", false,
                "http://app.example/api/symbol/list/",
                CommodityBean.class,
                map,
                new HttpCallback() {
                    @Override
                    public void onError(int errorCode, String error) {
                        // When nothing is listed yet, the error picks state 14 if its code equals
                        // HttpManager.errorCode and state 13 otherwise. When items are already
                        // shown, they stay and only a tip appears.
                        if (commodityList == null || commodityList.size() == 0) {
                            if (HttpManager.errorCode ==  errorCode) {
                                rlLoad.setStateLayout(14);
                            } else {
                                rlLoad.setStateLayout(13);
                            }
                        } else {
                            ToastUtils.showTip(context,error);
                        }

                        // The refresh is finished in both callbacks, so a pull ends whether the
                        // request failed or succeeded.
                        if (tlRefresh.d()) {
                            tlRefresh.finishRefreshing();
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        rlLoad.hideStateViews();
                        if (object != null) {
                            CommodityBean commodityBean = (CommodityBean) object;
                            if (commodityBean.getStatus() == 1) {
                                // Only a non-empty result replaces the list, so an empty or null
                                // result keeps the items already shown.
                                if (commodityBean.getData().getObjects()!= null && commodityBean.getData().getObjects().size() > 0) {
                                    commodityList.clear();
                                    commodityList.addAll(commodityBean.getData().getObjects());
                                    adapter.setNewData(commodityList);
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                ToastUtils.showToast(context,commodityBean.getMessage());
                            }

                            // State 12 is shown when the list is still empty after the response;
                            // otherwise load-more is ended.
                            if (commodityList == null || commodityList.size() == 0) {
                                rlLoad.setStateLayout(12);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }

                        if (tlRefresh.d()) {
                            tlRefresh.finishRefreshing();
                        }
                    }
                });
    }


    /**
     * Left empty: no further page is ever requested.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
