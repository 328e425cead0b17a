/*
 * Shows a list of holdings beneath a header of four column titles (product and value, price,
 * quantity and sellable, profit and loss), loaded from the server into a RecyclerView. initView
 * binds the views, builds the header and adapter, shows load state 11 and requests the data; a
 * swipe refresh repeats the same request. A successful reply replaces the rows. When no rows
 * exist, LoadDataLayout shows an empty or error state; when rows are already on screen, errors
 * only raise a toast.
 */
package com.talbenor.deal.fragment.home;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.home.RepertoryAdapter;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.bean.home.RepertoryBean;
import com.talbenor.deal.bean.home.RepertoryDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;

//库存
public class RepertoryFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tl_refresh)
    SwipeRefreshLayout tlRefresh;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;

    /**
     * Backing list shared with repertoryAdapter; whether it is empty decides between a full-screen
     * empty or error state and a toast.
     */
    private ArrayList<RepertoryBean> repertoryList;
    private RepertoryAdapter repertoryAdapter;

    /**
     * Both callbacks stop the swipe spinner if it is running.
     */
    private void loadRepertory(){
        HttpManager.getInstance().getWithParams(context, "", false, "http://trading.example/api/stock/list/",
                RepertoryDataBean.class, null,new HttpCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The loading state is hidden as soon as any successful callback arrives.
                        rlLoad.hideStateViews();
                        if(data!=null){
                            rlLoad.hideStateViews();
                            RepertoryDataBean result = (RepertoryDataBean) data;
                            if(result.getStatus()==1){
                                // A successful but empty reply keeps the current rows rather than
                                // clearing them.
                                if(result.getData().getObjects()!=null&&result.getData().getObjects().size()>0){
                                    repertoryList.clear();
                                    repertoryList.addAll(result.getData().getObjects());
                                    repertoryAdapter.setNewData(repertoryList);
                                }
                            }else ToastUtils.show(context,result.getMessage());

                            // After the update, an empty list shows state 12 with the
                            // empty-message text; otherwise loadMoreEnd marks the list as
                            // complete, since the whole list comes from one request.
                            if(repertoryList==null||repertoryList.size()==0){
                                rlLoad.setStateLayout(12);
                                rlLoad.setEmptyContent("还没有任何商品库存,赶快去添加吧~",-1);
                            } else repertoryAdapter.loadMoreEnd();
                        }
                        if(tlRefresh.isRefreshing())
                            tlRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(int errorTypeCode, String errorMessage) {
                        if(tlRefresh.isRefreshing())
                            tlRefresh.setRefreshing(false);
                        // Errors change the full-screen state only when no rows are shown: state
                        // 14 when the code equals HttpManager.errorCode, state 13 for any other
                        // code. With rows present the old data stays and the message is toasted.
                        if(repertoryList==null||repertoryList.size()==0)
                            if(HttpManager.errorCode==errorTypeCode){
                                rlLoad.setStateLayout(14);
                            }else
                                rlLoad.setStateLayout(13);
                        else  ToastUtils.showError(context, errorMessage);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repertory;
    }

    /**
     * Splits the screen width evenly among the titles: on a 1080 px screen four titles get 270 px
     * each; integer division drops any remainder, so 1082 px still gives 270 each.
     */
    protected void addTitles(String[] titles) {
        int size = DisplayUtils.getScreenWidth(context) / titles.length;
        for (int i = 0; i < titles.length; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(12f);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setText(titles[i]);
            llItem.addView(textView);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        addTitles(new String[]{"产品/市值","现价","数量/可卖","盈亏"});

        // Created before the adapter so that both share one list instance.
        repertoryList = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvData.setLayoutManager(manager);
        repertoryAdapter = new RepertoryAdapter(R.layout.item_repertory,repertoryList);
        rvData.setAdapter(repertoryAdapter);

        repertoryAdapter.setOnLoadMoreListener(this,rvData);

        // State 11 is shown until the first reply; onSuccess hides it, and onError replaces it
        // when the list is empty.
        rlLoad.setStateLayout(11);
        loadRepertory();
        tlRefresh.setColorSchemeResources(R.color.text_orange);
        // Pull-to-refresh repeats the full request; loadRepertory turns the spinner off in both
        // callbacks.
        tlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRepertory();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
