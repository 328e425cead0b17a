/*
 * Shows one commodity's pick-up detail for the symbol id passed in the launching Intent, and lets
 * the user go on to confirm the pick-up. initViews reads the id, sets the title and calls
 * loadGoodsInfo. loadGoodsInfo moves the LoadDataLayout through loading, error and hidden states
 * around a single GET request. A successful response stores the bean in goodsInfo, fills the name
 * line, image and HTML description, and shows the content layout. The submit listener added in
 * initListener reads goodsInfo, so it only navigates once a load has succeeded.
 */
package com.talbenor.deal.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.home.PickUpGoodsInfoBean;
import com.talbenor.deal.bean.home.PickUpGoodsInfoDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.ImageLoader;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.HashMap;
import java.util.Map;

public class PickUpGoodsInfoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.wb_url)
    WebView wbUrl;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_commodit_name)
    TextView tvCommoditName;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;
    @BindView(R.id.ll_layouts)
    LinearLayout llLayout;

    /**
     * Set only by a successful response with status 1. It stays null after an error or a non-1
     * status, and the submit handler checks for that.
     */
    private PickUpGoodsInfoBean goodsInfo;
    /**
     * Read once from the Intent and sent unchanged as the id parameter; if the extra is absent it
     * is null.
     */
    private String symbolId;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        symbolId = getIntent().getStringExtra(IntentKeys.SYMBOL_ID);
        initTitleBar(false, "\u63d0\u8d27\u8be6\u60c5", null, null, 0, 0, null);
        // ButterKnife.bind must run before this call, since the request callbacks write straight
        // into the bound views.
        loadGoodsInfo();
    }

    private void loadGoodsInfo() {
        // show the loading state
        rlLoad.setStateLayout(11);
        // The request carries one parameter, id, taken from symbolId.
        Map<String, Object> params = new HashMap<>();
        params.put("id", symbolId);
        HttpManager.getInstance()
                .getWithParams(context, "\u6b63\u5728\u83b7\u53d6\u5546\u54c1\u4fe1\u606f...", false,
                        "http://trade.example/api/symbol/detail/", PickUpGoodsInfoDataBean.class, params, new HttpCallback() {
                            @Override
                            public void onError(int errno, String strMsg) {
                                // An errno equal to HttpManager.errorCode picks state 14; any
                                // other error picks state 13.
                                if (HttpManager.errorCode == errno) {
                                    rlLoad.setStateLayout(14);
                                } else {
                                    rlLoad.setStateLayout(13);
                                }
                                // The retry listener is set again on every failure and calls
                                // loadGoodsInfo, which starts over from the loading state.
                                rlLoad.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                                    @Override
                                    public void onRetry() {
                                        loadGoodsInfo();
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(Object bean) {
                                // State views are hidden before the body is checked, so a null
                                // bean or a non-1 status leaves no state view showing.
                                rlLoad.hideStateViews();
                                if (bean != null) {
                                    PickUpGoodsInfoDataBean dataBean = (PickUpGoodsInfoDataBean) bean;
                                    if (dataBean.getStatus() == 1) {
                                        goodsInfo = dataBean.getData();
                                        // Builds the line as name(code) — fullname: for name A,
                                        // code B and full name C it reads A(B) — C. Null parts
                                        // show as the text null through string concatenation.
                                        tvCommoditName.setText(goodsInfo.getSymbolname() + "(" + goodsInfo.getSymbolcode() + ") \u2014 " + goodsInfo.getSymbolfullname());
                                        ImageLoader.load(context, goodsInfo.getSymbolimgurl(), ivPhoto);
                                        if (!TextUtils.isEmpty(goodsInfo.getSymboldesc())) {
                                            // JavaScript stays off for the description, which is
                                            // loaded as inline HTML.
                                            wbUrl.getSettings().setJavaScriptEnabled(false);
                                            //add style to img
                                            String desc = goodsInfo.getSymboldesc().replace("<img", "<img style=\"display:        ;max-width:100%;\"");
                                            // The data is loaded as text/html in utf-8 with a null
                                            // base URL, so no base is set for relative links in
                                            // the description.
                                            wbUrl.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
                                        }
                                    } else {
                                        // A non-1 status shows the server message and leaves
                                        // goodsInfo unchanged.
                                        ToastUtils.showMessage(titleText, dataBean.getMessage());
                                    }
                                }
                                // The content layout is made visible on every success path,
                                // including a null bean or a non-1 status.
                                llLayout.setVisibility(View.VISIBLE);
                            }
                        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_goods_info;
    }

    @Override
    public void initListener() {
        super.initListener();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsInfo is null until a load succeeds, so a tap before that only shows a
                // toast.
                if (goodsInfo == null) {
                    ToastUtils.show(titleText, "\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u91cd\u65b0\u52a0\u8f7d\u754c\u9762");
                } else {
                    Intent intent = new Intent(context, AffirmPickUpGoodsActivity.class);
                    // The next screen gets the symbol id from the loaded bean, not the id this
                    // screen was opened with.
                    intent.putExtra(IntentKeys.SYMBOL_ID, goodsInfo.getSymbolid());
                    startActivity(intent);
                }
            }
        });
    }
}
