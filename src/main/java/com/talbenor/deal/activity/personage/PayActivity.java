/*
 * Recharge screen. One grid lists preset amounts plus a last "其他金额" entry that shows a free-entry
 * field. A second grid chooses between UnionPay and WeChat. Choosing a payment method rebuilds the
 * amount list for that channel, with UnionPay presets from 20000 down to 1000 and WeChat presets
 * from 1000 down to 100. Submit reads the selected amount, checks it against that channel's cap
 * and posts an order. UnionPay opens UnionPayActivity with the returned data. WeChat builds a
 * query string from the order fields and opens it in an outside viewer.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.adapter.personage.SelectedTypeAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.personage.SelectedTypeBean;
import com.talbenor.deal.bean.personage.TextBean;
import com.talbenor.deal.bean.personage.UnionPayDataBean;
import com.talbenor.deal.bean.personage.WebPayBean;
import com.talbenor.deal.bean.personage.WebPayDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.MyRecycleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类的介绍:充值
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_save_way)
    MyRecycleView rvSaveWay;
    @BindView(R.id.rv_save_price)
    MyRecycleView rvSavePrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * selectedPosition on these two adapters is the selection state that submitAmount reads. The
     * item click listeners write it.
     */
    private SelectedTypeAdapter priceAdapter;
    private SelectedTypeAdapter payWayAdapter;

    /**
     * This one list instance is cleared and refilled whenever the payment method changes. Its last
     * entry is always the custom amount entry.
     */
    private ArrayList<SelectedTypeBean> priceItems;
    private ArrayList<SelectedTypeBean> payWays;


    /**
     * Set in submitAmount just before an order is created. UnionPay sets it only after the cap
     * check passes, and WeChat sets it before its cap check.
     */
    String payChannel = null;//支付方式
    /**
     * Set by submitAmount and read by both order methods, so an order method must run only after
     * submitAmount has set it.
     */
    String amount = null;//金额
    String pendingInput = null;

    /**
     * 创建微信支付订单
     */
    private void createWebPayOrder(final int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", amount);
        params.put("payType", payType);
        // The payType argument is sent to the server and also chooses how the returned URL is
        // opened. submitAmount only ever passes 2.
        HttpManager.getInstance().post(context, "正在生成支付订单...", true, "http://api.example/api/account/tianyunmao/recharge", WebPayDataBean.class, params, new HttpCallback() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(titleText, message);
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    WebPayDataBean webPayDataBean = (WebPayDataBean) data;
                    if (webPayDataBean.getStatus() == 1) {
                        WebPayBean webPayBean = webPayDataBean.getData();
                        String remark = null;
                        String callBackUrl = null;
                        String subject = null;
                        try {
                            // A null remark becomes an empty string. callbackUrl and subject go
                            // through "" + value, so a null value there is encoded as the text
                            // "null".
                            if (webPayBean.getRemark() == null) {
                                remark = "";
                            } else {
                                // URLEncoder turns spaces into "+" and escapes other reserved
                                // characters. For example, "a b&c" becomes "a+b%26c", so it cannot
                                // break the query string.
                                remark = URLEncoder.encode("" + webPayBean.getRemark(), "utf-8");
                            }
                            callBackUrl = URLEncoder.encode("" + webPayBean.getCallbackUrl(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        try {
                            subject = URLEncoder.encode("" + webPayBean.getSubject(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // The query string begins with "?" and is appended to requestUrl as-is.
                        // shopNo, totalAmount, outTradeNo, payType and paySecene are not encoded.
                        String url = "?shopNo=" + webPayBean.getShopNo() + "&totalAmount=" + webPayBean.getTotalAmount() + "&callbackUrl=" + callBackUrl + "&outTradeNo=" + webPayBean.getOutTradeNo() + "&subject=" + subject + "&remark=" + remark + "&payType=" + webPayBean.getPayType() + "&paySecene=" + webPayBean.getPaySecene();
                        // Only payType 1 opens the in-app WebPayActivity with the full URL and
                        // type. Any other type, including the 2 used here, hands the URL to
                        // whatever app handles ACTION_VIEW.
                        if (payType == 1) {
                            Intent intent = new Intent(context, WebPayActivity.class);
                            intent.putExtra(LoginNavigator.extraKey, webPayBean.getRequestUrl() + url);
                            intent.putExtra(LoginNavigator.reserveKey, payType);
                            startActivity(intent);
                        } else {
                            Uri uri = Uri.parse(webPayBean.getRequestUrl() + url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtils.showLong(context, webPayDataBean.getMessage());
                    }

                }
            }
        });
    }


    /**
     * 校验充值金额并按支付方式发起支付
     */
    private void submitAmount() {
        // The last grid entry means the amount is taken from the text field. Any other entry uses
        // its title, for example "5000".
        if (priceAdapter.selectedPosition == priceItems.size() - 1) {
            amount = etPrice.getText().toString().trim();
        } else {
            amount = priceItems.get(priceAdapter.selectedPosition).getTitle();
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(titleText, "请输入充值金额");
        } else if (amount.equals("0") || amount.equals("0.") || amount.equals("0.0") || amount.equals("0.00")) {
            ToastUtils.show(titleText, "充值金额不能为0");
        } else if (amount.subSequence(0, amount.length()).equals(".")) {
            etPrice.setText(amount + "00");
        } else {
            switch (payWayAdapter.selectedPosition) {
                case 0:
                    // The cap uses a strict comparison, so "20000" passes and "20000.01" is
                    // refused. Every UnionPay preset is at most 20000.
                    if (Float.valueOf(amount) > 20000) {
                        ToastUtils.show(titleText, "充值金额不能大于20000");
                    } else {
                        //银联支付
                        payChannel = "银联支付";
                        createUnionPayOrder();
                    }
                    break;
                case 1:
                    //微信支付
                    payChannel = "微信支付";
                    // WeChat is capped at 1000. For example, a custom amount of "1500" only shows
                    // a message. Every WeChat preset is at most 1000, so only custom amounts can
                    // trip this check.
                    if (Float.valueOf(amount) > 1000) {
                        ToastUtils.show(titleText, "充值金额不能大于1000");
                    } else {
                        createWebPayOrder(2);
                    }
                    break;
            }
        }
    }

    /**
     * 创建银联支付订单
     */
    private void createUnionPayOrder() {
        Map<String, Object> params = new HashMap<>();
        // The UnionPay request sends the amount under totalAmount, while the WeChat request uses
        // amount.
        params.put("totalAmount", amount);
        HttpManager.getInstance().post(context, "银联支付,请稍后...", true, "http://api.example/api/account/yongyi/recharge", UnionPayDataBean.class, params, new HttpCallback() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.show(titleText, message);
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    UnionPayDataBean unionPayDataBean = (UnionPayDataBean) data;
                    if (unionPayDataBean.getStatus() == 1) {
                        Intent intent = new Intent(context, UnionPayActivity.class);
                        // The response's data is passed through unchanged for UnionPayActivity to
                        // use.
                        intent.putExtra(LoginNavigator.extraKey, unionPayDataBean.getData());
                        startActivity(intent);
                    } else {
                        ToastUtils.showLong(titleText, unionPayDataBean.getMessage());
                    }
                }
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();

        initTitleBar(false, "充值", null, null, 0, 0, null);

        ButterKnife.bind(this);

        // The lists are created empty here and filled in initData. The adapters in initData wrap
        // these same list instances.
        priceItems = new ArrayList<>();
        payWays = new ArrayList<>();

        // The keyboard offers digits and a decimal point, which the amount checks in submitAmount
        // rely on.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//数字,可输入小数
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {
        super.initData();
        // The hint text is HTML from TextBean and is rendered as styled text.
        tvContent.setText(Html.fromHtml(new TextBean().getPayHintText()));
        //金额选项
        for (int i = 0; i < 6; i++) {
            SelectedTypeBean selectedTypeBean = new SelectedTypeBean();
            switch (i) {
                case 0:
                    selectedTypeBean.setTitle("20000");
                    break;
                case 1:
                    selectedTypeBean.setTitle("10000");
                    break;
                case 2:
                    selectedTypeBean.setTitle("5000");
                    break;
                case 3:
                    selectedTypeBean.setTitle("2000");
                    break;
                case 4:
                    selectedTypeBean.setTitle("1000");
                    break;
                case 5:
                    selectedTypeBean.setTitle("其他金额");
                    break;
            }
            priceItems.add(selectedTypeBean);
        }
        //支付方式选项
        for (int i = 0; i < 2; i++) {
            SelectedTypeBean selectedTypeBean = new SelectedTypeBean();
            switch (i) {
                case 0:
                    selectedTypeBean.setTitle("银联支付");
                    selectedTypeBean.setIcon(R.mipmap.icon_unionpay);
                    break;
                case 1:
                    selectedTypeBean.setTitle("微信支付");
                    selectedTypeBean.setIcon(R.mipmap.icon_wechat);
                    break;
            }
            payWays.add(selectedTypeBean);
        }
        //金额
        GridLayoutManager priceLayoutManager = new GridLayoutManager(context, 2);
        rvSavePrice.setLayoutManager(priceLayoutManager);
        priceAdapter = new SelectedTypeAdapter(R.layout.item_save_way_price, priceItems);
        rvSavePrice.setAdapter(priceAdapter);
        //支付方式
        GridLayoutManager payWayLayoutManager = new GridLayoutManager(context, 2);
        rvSaveWay.setLayoutManager(payWayLayoutManager);
        payWayAdapter = new SelectedTypeAdapter(R.layout.item_save_way_price, payWays);
        rvSaveWay.setAdapter(payWayAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        // Relies on the adapters created in initData. Tapping a payment method refills priceItems
        // with that channel's presets. priceAdapter.selectedPosition is not reset, so the same
        // index stays selected. For example, index 0 shows "20000" for UnionPay and "1000" for
        // WeChat.
        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SelectedTypeBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<SelectedTypeBean, ? extends BaseViewHolder> adapter, View view, int position) {
                payWayAdapter.selectedPosition = position;
                priceItems.clear();
                if (position == 0) {
                    for (int i = 0; i < 6; i++) {
                        SelectedTypeBean selectedTypeBean = new SelectedTypeBean();
                        switch (i) {
                            case 0:
                                selectedTypeBean.setTitle("20000");
                                break;
                            case 1:
                                selectedTypeBean.setTitle("10000");
                                break;
                            case 2:
                                selectedTypeBean.setTitle("5000");
                                break;
                            case 3:
                                selectedTypeBean.setTitle("2000");
                                break;
                            case 4:
                                selectedTypeBean.setTitle("1000");
                                break;
                            case 5:
                                selectedTypeBean.setTitle("其他金额");
                                break;
                        }
                        priceItems.add(selectedTypeBean);
                    }
                } else {
                    for (int i = 0; i < 6; i++) {
                        SelectedTypeBean selectedTypeBean = new SelectedTypeBean();
                        switch (i) {
                            case 0:
                                selectedTypeBean.setTitle("1000");
                                break;
                            case 1:
                                selectedTypeBean.setTitle("800");
                                break;
                            case 2:
                                selectedTypeBean.setTitle("500");
                                break;
                            case 3:
                                selectedTypeBean.setTitle("200");
                                break;
                            case 4:
                                selectedTypeBean.setTitle("100");
                                break;
                            case 5:
                                selectedTypeBean.setTitle("其他金额");
                                break;
                        }
                        priceItems.add(selectedTypeBean);
                    }
                }
                // The refilled list is handed back to the price adapter so the new titles are
                // drawn. The payment grid is refreshed so its highlight follows the new
                // selectedPosition.
                priceAdapter.setNewData(priceItems);
                payWayAdapter.notifyDataSetChanged();
            }
        });
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SelectedTypeBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<SelectedTypeBean, ? extends BaseViewHolder> adapter, View view, int position) {
                priceAdapter.selectedPosition = position;
                // The whole grid is redrawn so the old highlight clears and the new one appears.
                priceAdapter.notifyDataSetChanged();
                // Index 5 is the custom entry in both channel lists, so the field's visibility
                // stays right when the channel changes.
                if (position == (priceItems.size() - 1)) {
                    //显示输入框
                    etPrice.setVisibility(View.VISIBLE);
                } else {
                    etPrice.setVisibility(View.GONE);
                }
            }
        });
        tvSubmit.setOnClickListener(this);
        // Applied after the input type set in initViews, on the same field that submitAmount
        // reads.
        CommonUtils.setDecimalInput(etPrice);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener. It is the single way into
        // submitAmount.
        switch (v.getId()) {
            case R.id.tv_submit:
                submitAmount();
                break;
        }
    }
}
