/*
 * Shows a paged list of notices. The first page is fetched only when the page is first shown to
 * the user, a pull-to-refresh restarts from offset zero, and scrolling to the end asks for the
 * next page while the server reports more. requestNotices sends the type, start and limit.
 * handleNotices merges the returned page into notices, the same list the adapter was built on, and
 * stores the server's next start and more flag for the following call. initListener relies on the
 * adapter created in initView.
 */
package com.talbenor.deal.fragment.information;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.activity.information.InformationDetailsActivity;
import com.talbenor.deal.adapter.information.InformationAdapter;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.bean.home.NoticeDataBean;
import com.talbenor.deal.bean.home.NoticesBean;
import com.talbenor.deal.bean.home.NoticesListBean;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.RefreshHelper;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 描述: 资讯
 */

public class InformationFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    Unbinder unbinder;
    @BindView(R.id.tl_refresh)
    TwinklingRefreshLayout tlRefresh;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;

    // 首次可见时才加载数据
    private boolean firstLoad = true;
    /**
     * Offset sent as "start": zero for the first page and after a refresh, otherwise the
     * next_start value from the last successful page.
     */
    private int nextStart = 0;
    private int pageSize = 15;
    /**
     * Whether the server said another page exists; while false, the next handled response clears
     * the list first, which is how a refresh replaces old rows instead of appending to them.
     */
    private boolean hasMore = false;
    InformationAdapter adapter;
    private ArrayList<NoticeDataBean> notices;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initView() {
        // The returned Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        notices = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvInformation.setLayoutManager(manager);
        adapter = new InformationAdapter(R.layout.item_information, notices);
        rvInformation.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        ImageView imageView = new ImageView(context);
        // Layout params take pixels, so the banner header is 36 px tall with 10 px above and
        // below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 36);
        layoutParams.topMargin = 10;
        layoutParams.bottomMargin = 10;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.icon_information_title);
        adapter.addHeaderView(imageView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<NoticeDataBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<NoticeDataBean, ? extends BaseViewHolder> adapter,
                                    View view, int position) {
                Intent intent = new Intent(context, InformationDetailsActivity.class);
                // Passes the tapped notice to the details screen as a Serializable extra, so
                // NoticeDataBean must be serializable for this cast to succeed.
                intent.putExtra(IntentKeys.NOTICE_DATA, (Serializable) notices.get(position));
                startActivity(intent);
            }
        });
        RefreshHelper.setupRefresh(context, tlRefresh, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting both fields makes the request start from offset zero and makes
                // handleNotices clear the old rows before adding the new page.
                nextStart = 0;
                hasMore = false;
                requestNotices();
            }
        });
        adapter.setOnLoadMoreListener(this, rvInformation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // firstLoad makes this happen once per fragment instance, so showing the page again later
        // does not reload; only pull-to-refresh does.
        if (isVisibleToUser && firstLoad) {
            rlLoad.setStateLayout(11);
            requestNotices();
            firstLoad = false;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Without a further page no request is sent, so the footer keeps the state handleNotices
        // last gave it.
        if (hasMore) {
            requestNotices();
        }
    }

    private void requestNotices() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "0");
        params.put("start", nextStart);
        params.put("limit", pageSize);
        HttpManager.getInstance().getWithParams(context, "", false, "http://api.example/api/article/list/", NoticesListBean.class, params, new HttpCallback() {
            @Override
            public void onError(int code, String message) {
                // With nothing on screen, the whole page switches to an error state, choosing one
                // of two by whether the code equals HttpManager.errorCode; with rows already
                // shown, a toast reports the message and the list stays.
                if (notices == null || notices.size() == 0) {
                    if (HttpManager.errorCode == code) {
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
                // The refresh header is closed after a failure as well as after success, so a pull
                // never stays open.
                if (tlRefresh.d()) {
                    tlRefresh.finishRefreshing();
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    rlLoad.hideStateViews();
                    NoticesListBean bean = (NoticesListBean) data;
                    // Only status 1 counts as a valid page; any other status shows the server
                    // message and, while paging, marks the footer as failed.
                    if (bean.getStatus()==1) {
                        handleNotices(bean.getData());
                    } else {
                        ToastUtils.showToast(context,bean.getMessage());
                        if (hasMore) {
                            adapter.loadMoreFail();
                        }
                    }
                    // This check runs after either branch, so an empty first page and a rejected
                    // first request both end on the empty state with its text.
                    if (notices == null || notices.size() == 0) {
                        rlLoad.setStateLayout(12);
                        rlLoad.setEmptyContent("暂无任何资讯",-1);
                    }
                }
                if (tlRefresh.d()) {
                    tlRefresh.finishRefreshing();
                }
            }
        });
    }

    private void handleNotices(NoticesBean data) {
        // A null page leaves nextStart, hasMore and the footer untouched.
        if (data == null) {
            return;
        }
        // hasMore still holds the previous page's value here, which is why it is reassigned only
        // at the end of the method.
        if (!hasMore) {
            notices.clear();
            adapter.notifyDataSetChanged();
        }
        if (data.getObjects() != null && data.getObjects().size() > 0) {
            notices.addAll(data.getObjects());
            adapter.setNewData(notices);
        }
        // Example: after a refresh, the first page returns 15 notices with next_start 15 and more
        // true. The list is cleared and refilled with 15 rows, and the next scroll to the end
        // requests start 15 and appends.
        nextStart = data.getNext_start();
        // loadMoreComplete keeps the footer ready for another page; loadMoreEnd shows that the
        // list is finished.
        if (data.isMore()) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        hasMore = data.isMore();
    }
}
