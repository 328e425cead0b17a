/*
 * Shows the HTML preview text of a commodity offering. initViews binds the views, reads the
 * CommoditySendBean from the launching intent, sets the title and calls loadCommodityPreview. That
 * method shows a loading state and requests the preview by symbol id. On error it shows an error
 * state with a retry that reruns the request. On success with status 1 it renders the issue
 * description in the WebView.
 */
package com.talbenor.deal.activity.commodity;

import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.home.SubscriptionCommoditBean;
import com.talbenor.deal.bean.home.SubscriptionCommoditDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品展示
 */
public class CommodityShowActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initViews; both views are null before that call.
     */
    @BindView(R.id.wb_url)
    WebView wbUrl;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;
    /**
     * Read from the launching intent and dereferenced without a check when building the request,
     * so the intent must supply it.
     */
    private CommoditySendBean commoditySend;
    /**
     * Set from the response data on success; it stays null after a failure.
     */
    private SubscriptionCommoditBean subscriptionCommodity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_show;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Binding must come before loadCommodityPreview, which uses rlLoad straight away.
        ButterKnife.bind(this);
        commoditySend = (CommoditySendBean) getIntent().getSerializableExtra(IntentKeys.COMMODITY_SEND_BEAN);
        initTitleBar(false, "商品展示", null, null, 0, 0, null);

        loadCommodityPreview();
    }

    private void loadCommodityPreview() {
        // State 11 stays visible until onError switches it to 14 or 13 or onSuccess hides it.
        rlLoad.setStateLayout(11);

        Map<String, Object> map = new HashMap<>();
        // The id is sent under the key "symbolid", unlike the "id" key used by the delisting
        // detail request.
        map.put("symbolid", commoditySend.getSymbolid());
        HttpManager.getInstance().getWithParams(context, "正在获取商品信息....", false,
                "http://trade.example/api/subscribe/preview/", SubscriptionCommoditDataBean.class, map, new HttpCallback() {
                    @Override
                    public void onError(int code, String message) {
                        // Codes equal to HttpManager.errorCode select state 14; any other code
                        // selects 13.
                        if (HttpManager.errorCode == code) {
                            rlLoad.setStateLayout(14);
                        } else {
                            rlLoad.setStateLayout(13);
                        }

                        // Each failure sets a fresh retry listener, and retry restarts the whole
                        // request, including the loading state.
                        rlLoad.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                            @Override
                            public void onRetry() {
                                loadCommodityPreview();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object data) {
                        rlLoad.hideStateViews();

                        // Null data hides the state views and leaves the WebView empty.
                        if (data != null) {
                            SubscriptionCommoditDataBean commodityBean = (SubscriptionCommoditDataBean) data;
                            if (commodityBean.getStatus() == 1) {
                                subscriptionCommodity = commodityBean.getData();
                                if (subscriptionCommodity == null) return;

                                // With an empty or null description nothing is loaded, so the page
                                // stays blank without any message.
                                if (!TextUtils.isEmpty(subscriptionCommodity.getIssuedesc())) {
                                    wbUrl.getSettings().setJavaScriptEnabled(false);

                                    // An inline max-width:100% style is added to each "<img" tag
                                    // so that images fit the WebView width.
                                    String html = subscriptionCommodity.getIssuedesc().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
                                    wbUrl.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                                }
                            } else {
                                // A status other than 1 is reported only through a toast with the
                                // server message.
                                ToastUtils.showMessage(context, commodityBean.getMessage());
                            }
                        }
                    }
                });
    }
}
