/*
 * Shows a delisted commodity's name, code, latest price and HTML description. initViews binds the
 * views, reads the CommoditySendBean from the launching intent, sets the title and starts
 * loadCommodityDetail. That method switches rlLoad to a loading state and requests the symbol
 * detail by id. On error it shows one of two error states and wires a retry that reruns the same
 * request. On success with status 1 it fills the text views and renders the description in the
 * WebView.
 */
package com.talbenor.deal.activity.commodity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.commodity.CommoditySendBean;
import com.talbenor.deal.bean.home.PickUpGoodsInfoBean;
import com.talbenor.deal.bean.home.PickUpGoodsInfoDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品退市
 */
public class CommodityDelistingActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in initViews through the generated binding
     * class, so they are null before binding and after unbind.
     */
    @BindView(R.id.tv_commodit_name)
    TextView tvCommoditName;
    @BindView(R.id.tv_commodit_code)
    TextView tvCommoditCode;
    @BindView(R.id.tv_commodit_price)
    TextView tvCommoditPrice;
    @BindView(R.id.wb_url)
    WebView wbUrl;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;
    /**
     * Comes from the launching intent and is dereferenced without a null check in
     * loadCommodityDetail, so the intent must carry COMMODITY_SEND_BEAN. It supplies both the
     * request id and the displayed price.
     */
    private CommoditySendBean commoditySend;
    /**
     * Holds the data part of the last successful response; it stays null until then and is not
     * reset on error.
     */
    private PickUpGoodsInfoBean pickUpGoods;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_delisting;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Binding has to happen before loadCommodityDetail, which uses rlLoad at once; otherwise
        // rlLoad would still be null.
        ButterKnife.bind(this);
        commoditySend = (CommoditySendBean) getIntent().getSerializableExtra(IntentKeys.COMMODITY_SEND_BEAN);
        initTitleBar(false, "商品退市", null, null, 0, 0, null);

        loadCommodityDetail();
    }

    private void loadCommodityDetail() {
        // State 11 is shown while the request runs; onError replaces it with 14 or 13, and
        // onSuccess hides the state views.
        rlLoad.setStateLayout(11);

        Map<String, Object> map = new HashMap<>();
        // The symbol id goes in a query parameter named "id", while the preview request in
        // CommodityShowActivity uses "symbolid".
        map.put("id", commoditySend.getSymbolid());
        HttpManager.getInstance().getWithParams(context, "正在获取商品信息....", false,
                "http://trade.example/api/symbol/detail/", PickUpGoodsInfoDataBean.class, map, new HttpCallback() {
                    @Override
                    public void onError(int code, String message) {
                        // A code equal to HttpManager.errorCode selects state 14; every other code
                        // selects state 13.
                        if (HttpManager.errorCode == code) {
                            rlLoad.setStateLayout(14);
                        } else {
                            rlLoad.setStateLayout(13);
                        }

                        // The listener is set again on each failure. Retry calls
                        // loadCommodityDetail, which puts the layout back into state 11 before
                        // requesting.
                        rlLoad.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                            @Override
                            public void onRetry() {
                                loadCommodityDetail();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Object data) {
                        rlLoad.hideStateViews();

                        // With null data the state views are hidden and nothing is filled in, so
                        // the labels keep their layout defaults.
                        if (data != null) {
                            PickUpGoodsInfoDataBean commodityBean = (PickUpGoodsInfoDataBean) data;
                            // Only status 1 is treated as success; any other status shows the
                            // server's message in a toast and leaves the views untouched.
                            if (commodityBean.getStatus() == 1) {
                                pickUpGoods = commodityBean.getData();
                                if (pickUpGoods == null) return;

                                // Each field is set only when non-null, so a missing name or code
                                // keeps whatever text the layout already shows.
                                if (pickUpGoods.getSymbolname() != null) {
                                    tvCommoditName.setText(pickUpGoods.getSymbolname());
                                }

                                if (pickUpGoods.getSymbolcode() != null) {
                                    tvCommoditCode.setText(pickUpGoods.getSymbolcode());
                                }

                                // The price is taken from the intent bean, not from the detail
                                // response, and is passed through PriceFormatter before display.
                                if (commoditySend.getNewprice() != null) {
                                    tvCommoditPrice.setText(PriceFormatter.format(commoditySend.getNewprice()));
                                }

                                if (!TextUtils.isEmpty(pickUpGoods.getSymboldesc())) {
                                    // JavaScript is switched off on the WebView before the
                                    // server-supplied HTML is loaded.
                                    wbUrl.getSettings().setJavaScriptEnabled(false);
                                    // Every "<img" opening tag gets an inline style with
                                    // max-width:100%, so wide images are scaled down to the
                                    // WebView width instead of overflowing it.
                                    String html = pickUpGoods.getSymboldesc().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
                                    // The HTML is loaded from a string with a null base URL and a
                                    // null history URL, as UTF-8 text/html.
                                    wbUrl.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                                }
                            } else {
                                ToastUtils.showMessage(context, commodityBean.getMessage());
                            }
                        }
                    }
                });
    }
}
