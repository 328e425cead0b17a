/*
 * Shows a list of commodities fetched from a server, with pull-to-refresh and a local database
 * cache as a fallback. The first time the page is visible with its views bound, setUserVisibleHint
 * shows the refresh spinner and calls loadData. A success response replaces the list and rewrites
 * the cache, while a failed status or a network error shows the cached rows instead. If the list
 * is still empty, a state layout takes over, and after a network error its retry button reloads.
 * Tapping a row opens one of two detail screens, chosen by the item's status.
 */
package com.talbenor.deal.fragment.commodity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.activity.commodity.CommodityDetailsActivity;
import com.talbenor.deal.activity.home.SubscriptionCommoditDetailsActivity;
import com.talbenor.deal.adapter.commodity.AllCommodityAdapter;
import com.talbenor.deal.application.SampleApplicationLike;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.home.CommodityBean;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;

/**
 * 全部商品
 */

public class AllCommodityFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;
    /**
     * Set in initView and released in onDestroy.
     */
    Unbinder unbinder;

    private AllCommodityAdapter adapter;
    /**
     * The one list given to the adapter; showCommodities refills it in place rather than replacing
     * it.
     */
    private ArrayList<CommodityDataBean> commodities;
    private boolean firstLoad=true;

    /**
     * Null or empty input is ignored, so the rows already on screen stay.
     */
    private void showCommodities(ArrayList<CommodityDataBean> objects) {
        if (objects != null && objects.size() > 0) {
            commodities.clear();
            commodities.addAll(objects);
            adapter.setNewData(commodities);
            // Marks the list as having no further pages; onLoadMoreRequested does nothing.
            adapter.loadMoreEnd();
        }
    }

    private void loadData() {
        HttpManager.getInstance().getWithParams(context,"",false,"http://market.example/api/symbol/list/", CommodityBean.class,null, new RequestCallback() {
            @Override
            public void onSuccess(Object response) {
                if (response != null) {
                    // Hides the state views for any non-null response, before its status is
                    // checked.
                    rlLoad.hideStateViews();

                    CommodityBean bean = (CommodityBean) response;
                    // Only status 1 counts as success; any other status shows the cached rows and
                    // the server's message.
                    if (bean.getStatus() == 1) {
                        if (bean.getData().getObjects() != null && bean.getData().getObjects().size() > 0) {
                            showCommodities(bean.getData().getObjects());
                            if (bean.getData().getObjects() != null && bean.getData().getObjects().size() > 0) {
                                // The cache is replaced as a whole, and only when the new list is
                                // non-empty, so an empty response keeps the old cache.
                                SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().deleteAll();
                                SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().insertInTx(bean.getData().getObjects());
                            }
                        }
                    } else {
                        //取缓存
                        showCommodities((ArrayList<CommodityDataBean>) SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().loadAll());
                        ToastUtils.showMessage(context, bean.getMessage());
                    }
                }

                // If both server and cache gave nothing, state 12 is shown with the empty text;
                // otherwise the list ends with no more pages.
                if (commodities != null && commodities.size() != 0) {
                    adapter.loadMoreEnd();
                } else {
                    rlLoad.setStateLayout(12);
                    rlLoad.setEmptyContent("暂无任何商品", R.drawable.icon_entry_orders);
                }

                // Stops the spinner on every success path, including an empty result.
                if (swRefresh.isRefreshing())
                    swRefresh.setRefreshing(false);
            }

            @Override
            public void onError(int code, String msg) {
                // The cache is shown first, so the error layout appears only when the cache is
                // empty too; otherwise a warning toast is shown.
                showCommodities((ArrayList<CommodityDataBean>) SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().loadAll());
                if (commodities == null || commodities.size() == 0) {
                    // A code equal to HttpManager.errorCode picks state 14; every other code picks
                    // 13.
                    if (HttpManager.errorCode == code) {
                        rlLoad.setStateLayout(14);
                    } else
                        rlLoad.setStateLayout(13);

                    // Set again on each error; retry shows state 11 and reloads.
                    rlLoad.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                        @Override
                        public void onRetry() {
                            rlLoad.setStateLayout(11);
                            loadData();
                        }
                    });
                }else {
                    ToastUtils.showWarning(context,msg);
                }
                if (swRefresh.isRefreshing())
                    swRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_commodity;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);
        swRefresh.setColorSchemeResources(R.color.text_orange, R.color.refresh_red, R.color.refresh_green, R.color.refresh_blue);
        commodities = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvCommodity.setLayoutManager(manager);
        adapter = new AllCommodityAdapter(R.layout.item_all_commodity, commodities);
        rvCommodity.setAdapter(adapter);

        // The load-more listener is attached, but its callback is empty.
        adapter.setOnLoadMoreListener(this, rvCommodity);
        // A page made visible before its views existed loads now.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void initListener() {
        super.initListener();
        swRefresh.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CommodityDataBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<CommodityDataBean, ? extends BaseViewHolder> adapter, View view, int position) {
                CommoditySendBean bean = new CommoditySendBean();
                bean.setSymbolid(commodities.get(position).getSymbolid());
                if (commodities.get(position).getStatus().equals("1")) {//已认购
                    LoginNavigator.launch(context, SubscriptionCommoditDetailsActivity.class, bean);
                } else {//未认购
                    LoginNavigator.launch(context, CommodityDetailsActivity.class, bean);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads every time, whatever firstLoad holds.
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call comes first so the fragment records its visibility before any load.
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only the first time the page becomes visible with its views made; firstLoad stops
        // reloads when the user swipes back.
        if (isVisibleToUser && firstLoad && swRefresh != null) {
            swRefresh.setRefreshing(true);
            loadData();
            firstLoad = false;
        }
    }
}
