/*
 * Shows one subscription offering and submits a subscription for it. initViews reads the
 * offering's symbol id from the launching intent and loads its details. A successful reply fills
 * the text views and the description web view, and keeps the result in commodity. The submit
 * button set up in initData depends on that field: it opens a popup built from commodity, whose
 * callback passes its result to subscribe. A successful subscription sends a broadcast, opens the
 * success screen and closes this one.
 */
package com.talbenor.deal.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.bean.home.SubscriptionCommoditBean;
import com.talbenor.deal.bean.home.SubscriptionCommoditDataBean;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.weight.load.LoadDataLayout;
import com.talbenor.deal.weight.SubscriptionCommoditDetailsPopupwindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 认购商品
 */
public class SubscriptionCommoditDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_commodit_name) TextView tvCommoditName;
    @BindView(R.id.tv_commodit_code) TextView tvCommoditCode;
    @BindView(R.id.tv_commodit_price) TextView tvCommoditPrice;
    @BindView(R.id.tv_issue) TextView tvIssue;
    @BindView(R.id.tv_surplus) TextView tvSurplus;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.wb_url) WebView wbUrl;
    @BindView(R.id.tv_submit) TextView tvSubmit;
    @BindView(R.id.rl_load) LoadDataLayout rlLoad;
    @BindView(R.id.ll_layouts) LinearLayout llLayout;
    /**
     * Carries the symbol id sent with both the details request and the subscription; set once in
     * initViews.
     */
    private CommoditySendBean sendBean;
    /**
     * Created on the first submit tap and reused afterwards, so it keeps the commodity it was
     * given at that time.
     */
    private SubscriptionCommoditDetailsPopupwindow popupWindow;
    /**
     * Stays null until a details reply with status 1 carries data; the submit button checks it
     * before opening the popup.
     */
    private SubscriptionCommoditBean commodity;

    //初始化展示内容
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        // The launching intent must carry this extra, because loadDetails and subscribe
        // dereference sendBean without a null check.
        sendBean = (CommoditySendBean) getIntent().getSerializableExtra(LoginNavigator.extraKey);
        initTitleBar(false, "商品详情", null, null, 0, 0, null);

        loadDetails();
    }

    /**
     * Fetches the offering for sendBean's symbol id. rlLoad is put in state 11 while the request
     * runs, then switched to an error state or hidden when it ends. A retry runs this whole method
     * again.
     */
    private void loadDetails() {
        rlLoad.setStateLayout(11);
        Map<String, Object> map = new HashMap<>();
        map.put("symbolid", sendBean.getSymbolid());
        HttpManager.getInstance().getWithParams(context, "正在获取商品信息....", false, "http://server.example/api/subscribe/preview/", SubscriptionCommoditDataBean.class, map, new RequestCallback() {
            @Override
            public void onError(int errorCode, String message) {
                // An error code equal to HttpManager.errorCode selects state 14 and any other code
                // selects state 13; in both cases the retry listener is set so the user can
                // reload.
                if (HttpManager.errorCode == errorCode) {
                    rlLoad.setStateLayout(14);
                } else {
                    rlLoad.setStateLayout(13);
                }
                rlLoad.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                    @Override
                    public void onRetry() {
                        loadDetails();
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                rlLoad.hideStateViews();
                if (data != null) {
                    SubscriptionCommoditDataBean bean = (SubscriptionCommoditDataBean) data;
                    // Only status 1 updates commodity; any other status shows the server message
                    // and leaves commodity as it was.
                    if (bean.getStatus() == 1) {
                        commodity = bean.getData();
                        if (commodity != null) {
                            // Name, code and price are written only when present, so a missing one
                            // leaves whatever the view already shows.
                            if (commodity.getSymbolname() != null) {
                                tvCommoditName.setText(commodity.getSymbolname());
                            }
                            if (commodity.getSymbolcode() != null) {
                                tvCommoditCode.setText(commodity.getSymbolcode());
                            }
                            if (commodity.getIssueprice() != null) {
                                tvCommoditPrice.setText(PriceFormatter.formatMoney(commodity.getIssueprice()));
                            }
                            tvTime.setText("开始 "+ commodity.getBuystarttime() + " 至 " + commodity.getBuyendtime() + " 结束");
                            tvIssue.setText(commodity.getIssuenum()+"("+commodity.getUnit()+")");
                            tvSurplus.setText(commodity.getRemainder()+"("+commodity.getUnit()+")");
                            if (!TextUtils.isEmpty(commodity.getIssuedesc())) {
                                // The description is shown with JavaScript off. Every "<img" gains
                                // a style attribute ending in max-width:100%, so images are scaled
                                // to the view width; for example <img src=a> becomes <img
                                // style="...;max-width:100%;" src=a>.
                                wbUrl.getSettings().setJavaScriptEnabled(false);
                                String html = commodity.getIssuedesc().replace("<img", "<img style=\"display:" + "        " + ";max-width:100%;\"");
                                wbUrl.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                            }
                        }
                    } else {
                        ToastUtils.showError(titleText, bean.getMessage());
                    }
                }

                // The content layout is made visible after every successful reply, even when
                // status is not 1 or data is null.
                llLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription_commodit_details;
    }

    @Override
    public void initData() {
        super.initData();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodity == null) {
                    ToastUtils.showMessage(titleText, "请检查网络,重新加载界面");
                } else {
                    // The popup is built only once; later taps reuse it with the data and callback
                    // set here.
                    if (popupWindow == null) {
                        popupWindow = new SubscriptionCommoditDetailsPopupwindow(context, v);
                        popupWindow.setData(commodity);
                        popupWindow.setFocusable(true);
                        popupWindow.setOperateCallback(new OperateCallback() {
                            @Override
                            public void onOperate(String data, int position, OperateType operateType) {
                                // The popup's string result is sent unchanged as the subscription
                                // count.
                                subscribe(data);
                            }
                        });
                    }
                    popupWindow.show();
                }
            }
        });
    }

    //提交认购
    private void subscribe(String subscribeCount) {
        // Posts the symbol id and count. A transport error only shows the message, which leaves
        // this screen open for another try.
        Map<String, Object> map = new HashMap<>();
        map.put("symbolid", sendBean.getSymbolid());
        map.put("subscribecount", subscribeCount);
        HttpManager.getInstance().post(context, "认购中,请稍后...", true, "http://server.example/api/subscribe/create/", BaseResponse.class, map, new RequestCallback() {
            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.showMessage(titleText, message);
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    BaseResponse response = (BaseResponse) data;
                    if (response.getStatus() == 1) {
                        // On status 1, a broadcast with action 1000000001 and "pay" under
                        // LoginNavigator.reserveKey is sent before the success screen opens;
                        // finishing here keeps Back from returning to the details page.
                        Intent broadcast = new Intent("1000000001");
                        broadcast.putExtra(LoginNavigator.reserveKey, "pay");
                        sendBroadcast(broadcast);
                        Intent intent = new Intent(context, SubscriptionCommoditSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showError(titleText, response.getMessage());
                    }
                }
            }
        });
    }

}
