/*
 * Home screen fragment that shows a rotating notice line, a fixed grid of six service shortcuts, a
 * horizontal strip of at most two commodities and a banner of three bundled images. initView
 * builds the lists and adapters, requests notices and wires pull-to-refresh to reload both notices
 * and commodities. Commodities are otherwise fetched each time the fragment becomes visible. Both
 * requests show server data and mirror it into the local database, and fall back to that cached
 * copy on a failed status or an error. A Handler loop advances the notice every 3000 ms; its
 * current index is shared with the notice click handler, which opens that notice's details.
 */
package com.talbenor.deal.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.activity.MainActivity;
import com.talbenor.deal.activity.commodity.CommodityDelistingActivity;
import com.talbenor.deal.activity.commodity.CommodityDetailsActivity;
import com.talbenor.deal.activity.commodity.CommodityShowActivity;
import com.talbenor.deal.activity.home.IntegralShoppingMallActivity;
import com.talbenor.deal.activity.home.MakeOverActivity;
import com.talbenor.deal.activity.home.PickUpGoodsListActivity;
import com.talbenor.deal.activity.home.RepertoryActivity;
import com.talbenor.deal.activity.home.SubscriptionCommoditActivity;
import com.talbenor.deal.activity.home.SubscriptionCommoditDetailsActivity;
import com.talbenor.deal.activity.information.InformationDetailsActivity;
import com.talbenor.deal.adapter.home.CommodityAdapter;
import com.talbenor.deal.adapter.home.ServiceAdapter;
import com.talbenor.deal.application.SampleApplicationLike;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.home.CommodityBean;
import com.talbenor.deal.bean.home.CommodityDataBean;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.bean.home.NoticesListBean;
import com.talbenor.deal.bean.home.ServiceBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.RefreshHelper;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.DividerItemDecoration;
import com.talbenor.deal.weight.MyRecycleView;
import com.talbenor.deal.weight.ScrollTextView;
import com.talbenor.deal.weight.SlideShowView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页界面
 */

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.sc_textview)
    ScrollTextView scTextview;
    @BindView(R.id.rv_service)
    MyRecycleView rvService;
    @BindView(R.id.rv_commodity)
    MyRecycleView rvCommodity;
    @BindView(R.id.tl_refresh)
    TwinklingRefreshLayout tlRefresh;
    @BindView(R.id.slide_photo)
    SlideShowView slidePhoto;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_look_more_commodity)
    TextView tvLookMoreCommodity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set in onAttach; used to hand the query service and the more-commodities link back to the
     * host activity.
     */
    private MainActivity mainActivity;
    private ArrayList<NoticeDataBean> noticeList;
    /**
     * Backing list of commodityAdapter; item clicks index into it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private ArrayList<CommodityDataBean> commodityList;
    /**
     * Holds the six fixed entries built in initView; click routing matches on each entry's title
     * text.
     */
    private ArrayList<ServiceBean> serviceList;

    private ArrayList<Integer> bannerImages;

    private CommodityAdapter commodityAdapter;
    private ServiceAdapter serviceAdapter;
    /**
     * Position in noticeList of the notice on screen; the handler advances it, showNotices clamps
     * it and the notice click handler reads it.
     */
    private int noticeIndex = 0;
    /**
     * Message 1000 drives the notice ticker. Every handled message schedules another 1000 after
     * 3000 ms, so once started the loop runs until its pending messages are removed at destroy.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000://公告滚动
                    // With no notices loaded nothing is shown, but the message is still
                    // rescheduled below, so the loop keeps running until notices arrive.
                    if (noticeList != null && noticeList.size() > 0) {
                        // Wraps after the last notice: with three notices the index goes 0, 1, 2,
                        // 0.
                        if (noticeIndex == noticeList.size() - 1) {
                            noticeIndex = 0;
                        } else
                            noticeIndex++;
                        // A notice without a title is not displayed and the previous text stays,
                        // while the index still advances.
                        if (noticeList.get(noticeIndex).getTitle() != null)
                            scTextview.setText(noticeList.get(noticeIndex).getTitle());
                    }
                    break;
            }
            handler.sendEmptyMessageDelayed(1000, 3000);
        }
    };

    /**
     * Replaces the notices only when the new list is non-empty; a null or empty list leaves the
     * current notices and the ticker untouched.
     */
    private void showNotices(ArrayList<NoticeDataBean> list) {
        if (list != null && list.size() > 0) {
            noticeList.clear();
            noticeList.addAll(list);
            // A refreshed list can be shorter than the old one, e.g. index 7 with five new
            // notices, so the index restarts at 0 instead of reading past the end.
            if (noticeIndex >= noticeList.size())
                noticeIndex = 0;
            scTextview.setText(noticeList.get(noticeIndex).getTitle());
            // Clearing pending 1000 messages before posting keeps a single ticker chain; without
            // it each refresh would add another self-rescheduling loop and the text would change
            // more often.
            handler.removeMessages(1000);
            handler.sendEmptyMessageDelayed(1000, 3000);
        }
    }

    /**
     * Keeps only the first two items for the home strip: a list of five shows items 0 and 1, a
     * list of one shows just that item; a null or empty list leaves the strip as it was.
     */
    private void showCommodities(ArrayList<CommodityDataBean> list) {
        if (list != null && list.size() > 0) {
            commodityList.clear();
            for (int j = 0; j < list.size(); j++)
                if (j == 0 || j == 1)
                    commodityList.add(list.get(j));
                else
                    break;
            // The adapter is handed the same list instance it was built with, now holding the new
            // items.
            commodityAdapter.setNewData(commodityList);
        }
    }

    /**
     * Requests notices with type, start and limit parameters and displays the result through
     * showNotices.
     */
    private void loadNotices() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "0");
        params.put("start", "0");
        params.put("limit", "10");
        HttpManager.getInstance().getWithParams(context, "", false, "http://trading.example/api/article/list/",
                NoticesListBean.class, params, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            NoticesListBean result = (NoticesListBean) data;
                            // Status 1 is the only success case; any other status shows the cached
                            // notices and the server's message.
                            if (result.getStatus() == 1) {
                                showNotices(result.getData().getObjects());
                                // The cache is replaced only by a non-empty response, so an empty
                                // reply keeps the last stored notices for later fallbacks;
                                // deleteAll followed by insertInTx swaps the whole table, with the
                                // inserts in one transaction.
                                if (result.getData().getObjects() != null && result.getData().getObjects().size() > 0) {
                                    SampleApplicationLike.getDaoSession().getNoticeDataBeanDao().deleteAll();
                                    SampleApplicationLike.getDaoSession().getNoticeDataBeanDao().insertInTx(result.getData().getObjects());
                                }
                            } else {
                                showNotices((ArrayList<NoticeDataBean>) SampleApplicationLike.getDaoSession().getNoticeDataBeanDao().loadAll());
                                ToastUtils.show(context, result.getMessage());
                            }
                        }
                        // Pull-to-refresh is ended only by the notice request, here and in
                        // onError, not by the commodity request; finishRefreshing runs only when
                        // tlRefresh.d() returns true.
                        if (tlRefresh.d())
                            tlRefresh.finishRefreshing();
                    }

                    @Override
                    public void onError(int errorTypeCode, String errorMessage) {
                        // On an error the last cached notices are shown before the message is
                        // reported.
                        showNotices((ArrayList<NoticeDataBean>) SampleApplicationLike.getDaoSession().getNoticeDataBeanDao().loadAll());
                        ToastUtils.showError(context, errorMessage);
                        if (tlRefresh.d())
                            tlRefresh.finishRefreshing();
                    }
                });
    }

    /**
     * Follows the same flow as loadNotices for commodities, with no query parameters; it leaves
     * the refresh indicator alone, and its error path shows the cache without a message.
     */
    private void loadCommodities() {
        HttpManager.getInstance().getWithParams(context, "", false, "http://trading.example/api/symbol/list/",
                CommodityBean.class, null, new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            CommodityBean result = (CommodityBean) data;
                            if (result.getStatus() == 1) {
                                showCommodities(result.getData().getObjects());
                                if (result.getData().getObjects() != null && result.getData().getObjects().size() > 0) {
                                    SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().deleteAll();
                                    SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().insertInTx(result.getData().getObjects());
                                }
                            } else {
                                showCommodities((ArrayList<CommodityDataBean>) SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().loadAll());
                                ToastUtils.show(context, result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorTypeCode, String errorMessage) {
                        showCommodities((ArrayList<CommodityDataBean>) SampleApplicationLike.getDaoSession().getCommodityDataBeanDao().loadAll());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initView() {
        // Views must be bound before any of the code below touches them.
        ButterKnife.bind(this, rootView);
        // Lists are created before the adapters so each adapter holds the same instance that the
        // fragment later fills.
        commodityList = new ArrayList<>();
        noticeList = new ArrayList<>();
        bannerImages = new ArrayList<>();
        serviceList = new ArrayList<>();

        //广告图片
        bannerImages.add(R.drawable.icon_tea1);
        bannerImages.add(R.drawable.icon_tea2);
        bannerImages.add(R.drawable.icon_tea3);

        //初始化服务
        ServiceBean serviceBean;
        // Six fixed services; their titles double as the keys matched in initListener, so renaming
        // one here needs the same change there.
        for (int i = 0; i < 6; i++) {
            serviceBean = new ServiceBean();
            switch (i) {
                case 0:
                    serviceBean.setTitle("认购");
                    serviceBean.setOperationPicture(R.mipmap.icon_subscription);
                    serviceBean.setStatePicture(R.mipmap.icon_hot);
                    break;
                case 1:
                    serviceBean.setTitle("转让");
                    serviceBean.setOperationPicture(R.mipmap.icon_make_over);
                    break;
                case 2:
                    serviceBean.setTitle("提货");
                    serviceBean.setOperationPicture(R.mipmap.icon_pick_up_goods);
                    break;
                case 3:
                    serviceBean.setTitle("库存");
                    serviceBean.setOperationPicture(R.mipmap.icon_repertory);
                    break;
                case 4:
                    serviceBean.setTitle("查询");
                    serviceBean.setOperationPicture(R.mipmap.icon_query);
                    break;
                case 5:
                    serviceBean.setTitle("积分商城");
                    serviceBean.setOperationPicture(R.mipmap.icon_integration);
                    serviceBean.setStatePicture(R.mipmap.icon_new);
                    break;
            }
            serviceList.add(serviceBean);
        }
        serviceAdapter = new ServiceAdapter(R.layout.item_service, serviceList);
        // Three columns lay the six services out as two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvService.setLayoutManager(layoutManager);
        rvService.addItemDecoration(new DividerItemDecoration(context));
        rvService.setAdapter(serviceAdapter);

        commodityAdapter = new CommodityAdapter(R.layout.item_commodity, commodityList);
        // One span in horizontal orientation gives a single horizontally scrolling row.
        StaggeredGridLayoutManager smanager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rvCommodity.setLayoutManager(smanager);
        rvCommodity.setAdapter(commodityAdapter);

        ArrayList<String> bannerUrls = new ArrayList<>();
        // Each drawable ID becomes an android.resource URI made of the package name and the
        // numeric ID, so the slideshow can load bundled images by URI.
        for (Integer res : bannerImages) bannerUrls.add("android.resource://" + context.getPackageName() + "/" + res);
        slidePhoto.setImages(context, bannerUrls, 20);
        slidePhoto.setOnSelectedListner(new SlideShowView.OnSelectedListener() {
            @Override
            public void onItemSelected(int position) {
            }
        });
        //加载公告
        loadNotices();
        // Notices load once above and commodities load in setUserVisibleHint; a pull refresh
        // reloads both.
        RefreshHelper.setupRefresh(context, tlRefresh, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadCommodities();
                loadNotices();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Routes by the tapped service's title: 查询 is passed to the host activity, and the others
        // open their screens through LoginNavigator with no extra data.
        serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ServiceBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<ServiceBean, ? extends BaseViewHolder> adapter, View view, int position) {
                switch (serviceList.get(position).getTitle()) {
                    case "积分商城":
                        LoginNavigator.launch(context, IntegralShoppingMallActivity.class, null);
                        break;
                    case "认购":
                        LoginNavigator.launch(context, SubscriptionCommoditActivity.class, null);
                        break;
                    case "转让":
                        LoginNavigator.launch(context,MakeOverActivity.class,null);
                        break;
                    case "提货":
                        LoginNavigator.launch(context,PickUpGoodsListActivity.class,null);
                        break;
                    case "库存":
                        LoginNavigator.launch(context,RepertoryActivity.class,null);
                        break;
                    case "查询":
                        mainActivity.handleAction("查询");
                        break;
                    case "微店":
                    case "更多":
                        ToastUtils.show(context, "开发中,敬请期待");
                        break;
                }
            }
        });

        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<CommodityDataBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<CommodityDataBean, ? extends BaseViewHolder> adapter, View view, int position) {
                // Every launch carries the commodity's symbol id; the status string picks the
                // screen, and a status outside 0 to 3 does nothing.
                CommoditySendBean sendBean = new CommoditySendBean();
                sendBean.setSymbolid(commodityList.get(position).getSymbolid());
                switch (commodityList.get(position).getStatus()) {
                    case "0":
                        LoginNavigator.launch(context, CommodityShowActivity.class, sendBean);
                        break;
                    case "1":
                        LoginNavigator.launch(context, SubscriptionCommoditDetailsActivity.class, sendBean);
                        break;
                    case "2":
                        LoginNavigator.launch(context, CommodityDetailsActivity.class, sendBean);
                        break;
                    case "3":
                        // Only status 3 also passes the latest price along with the id.
                        sendBean.setNewprice(commodityList.get(position).getNewprice());
                        LoginNavigator.launch(context, CommodityDelistingActivity.class, sendBean);
                        break;
                }
            }
        });
        scTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the notice at noticeIndex, the one currently on the ticker, passed as a
                // Serializable extra; a tap before any notice has loaded is ignored.
                if (noticeList != null && noticeList.size() > 0) {
                    Intent intent = new Intent(context, InformationDetailsActivity.class);
                    intent.putExtra(LoginNavigator.extraKey, (Serializable) noticeList.get(noticeIndex));
                    startActivity(intent);
                }
            }
        });
        tvLookMoreCommodity.setOnClickListener(this);

        // Runs after 500 ms so that tvTitle has been measured; its height, plus the status bar
        // height on API 23 and up, is stored in the static ToastUtils.topOffset, which is shared
        // rather than per fragment.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                int height = tvTitle.getMeasuredHeight();
                if (Build.VERSION.SDK_INT >= 23)
                    ToastUtils.topOffset = height + DisplayUtils.getStatusBarHeight(context);
                else ToastUtils.topOffset = height;
            }
        }, 500);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the fragment to be hosted by MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending 1000 messages ends the notice loop, since each handled message only
        // schedules the next.
        handler.removeMessages(1000);
    }

    @Override
    public void onClick(View v) {
        // Only the more-commodities link is registered with this listener.
        switch (v.getId()) {
            case R.id.tv_look_more_commodity:
                mainActivity.handleAction("moreCommodity");
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can arrive before the views are bound, hence the null checks on
        // slidePhoto. Each time the fragment becomes visible, commodities are fetched again and
        // the banner resumes; hiding the fragment pauses the banner.
        if (isVisibleToUser) {
            loadCommodities();

            if (slidePhoto != null)
                slidePhoto.startAutoPlay(4000);
        } else {
            if (slidePhoto != null)
                slidePhoto.pause();
        }
    }
}
