/*
 * Shows an order-entry popup for one commodity in four modes chosen by bind's type: placing a buy
 * or sell pending order at a typed price (0, 1), or answering an existing order at that order's
 * price (2, 3). bind stores the mode, the order id and the answered order, clears both inputs, and
 * relabels and shows or hides rows for the mode. initView must already have found the views, since
 * bind and getPopupView use them. While the user types, listeners recompute an amount preview as
 * quantity times price. The submit button routes through submit to one of two POST requests, and
 * the popup closes before the request is sent, so the outcome is reported only through toasts.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BasePopup;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.commodity.BuySellBean;
import com.talbenor.deal.bean.commodity.DynamicPriceDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.PriceFormatter;
import com.talbenor.deal.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 挂单买入卖出
 */
public class BuySellPopup extends BasePopup {
    private LinearLayout rootLayout;
    private TextView titleView, commodityNameView, commodityNumberView, sellPriceView, newPriceView, commodityDescribeView, submitView;
    private EditText numberEdit, priceEdit;
    private ImageView closeView;
    private TextView vendibilityNumberView, vendibilitySellPriceView, dealNumberView, dealPriceView;
    private LinearLayout vendibilityNumberLayout, vendibilitySellPriceLayout, dealNumberLayout, dealPriceLayout;
    private TextView entryOrdersView, entryOrdersPriceView;
    /**
     * Read by submit to pick the request and by the quantity watcher to pick the price source;
     * only bind changes it.
     */
    private int orderType = 0;//（0：买入 1：卖出 2：直接买入 3：直接卖出）
    /**
     * Sent as the "id" parameter in both the pending and the bidding request; bind sets it and
     * nothing here checks it before sending.
     */
    private String orderId;
    /**
     * The existing order being answered in modes 2 and 3. Its pending price is both the submitted
     * bidding price and the multiplier for the amount preview, and while it is null those modes
     * neither submit nor update the preview.
     */
    private BuySellBean buySellBean;

    public BuySellPopup(Context context, View parent) {
        super(context, parent);
    }

    /**
     * 挂单买入、卖出
     *
     * @param type 0：买入  1：卖出
     */
    private void submitPendingOrder(final int type) {
        // Quantity is checked before price, so with both fields empty only the quantity prompt
        // appears, and no request is made until both are non-empty.
        String price = priceEdit.getText().toString();
        String number = numberEdit.getText().toString();
        if (TextUtils.isEmpty(number)) {
            if (type == 0) {
                ToastUtils.showError(context, "请输入挂单买入数量");
            } else {
                ToastUtils.showError(context, "请输入挂单卖出数量");
            }
        } else if (TextUtils.isEmpty(price)) {
            if (type == 0) {
                ToastUtils.showError(context, "请输入挂单买入价格");
            } else {
                ToastUtils.showError(context, "请输入挂单卖出价格");
            }
        } else {
            // The popup closes before the request starts, so a failed or rejected order is
            // reported only by toast and the user must reopen the popup to retry.
            dismiss();
            // Price and quantity go into the map as the raw field strings, unparsed.
            Map<String, Object> param = new HashMap<>();
            param.put("id", orderId);
            param.put("pendingtype", type);
            param.put("pendingprice", price);
            param.put("pendingnum", number);
            // BaseResponse.class is passed as the response type, and onSuccess casts data to it.
            HttpManager.getInstance().post(context, "正在提交数据...", true, "https://market.example/api/order/pending/create/", BaseResponse.class, param, new HttpCallback() {

                @Override
                public void onError(int code, String message) {
                    ToastUtils.showError(context, message);
                }

                @Override
                public void onSuccess(Object data) {
                    // A null body produces no message at all; status 1 counts as success, and any
                    // other status shows the server's message as an info toast.
                    if (data != null) {
                        BaseResponse baseResponse = (BaseResponse) data;
                        if (baseResponse.getStatus() == 1) {
                            if (type == 0) {
                                ToastUtils.showSuccess(context, "挂单买入成功");
                            } else {
                                ToastUtils.showSuccess(context, "挂单卖出成功");
                            }
                        } else {
                            ToastUtils.showInfo(context, baseResponse.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * 直接买入、卖出
     */
    private void submitBiddingOrder(final int type) {
        // Only the quantity is read here; the price does not come from priceEdit, whose row bind
        // hides in these modes, but from the answered order.
        String number = numberEdit.getText().toString();
        if (TextUtils.isEmpty(number)) {
            if (type == 0) {
                ToastUtils.showError(context, "请输入应价买入数量");
            } else {
                ToastUtils.showError(context, "请输入应价卖出数量");
            }
        } else {
            dismiss();
            Map<String, Object> param = new HashMap<>();
            param.put("id", orderId);
            param.put("biddingtype", type);
            // submit only calls this method when buySellBean is non-null, so this dereference
            // relies on that guard; the order's price string is forwarded as it is.
            param.put("biddingprice", buySellBean.getPendingorderprice());
            param.put("biddingnum", number);
            HttpManager.getInstance().post(context, "正在提交数据...", true, "https://market.example/api/order/bidding/create/", BaseResponse.class, param, new HttpCallback() {

                @Override
                public void onError(int code, String message) {
                    ToastUtils.showError(context, message);
                }

                @Override
                public void onSuccess(Object data) {
                    if (data != null) {
                        BaseResponse baseResponse = (BaseResponse) data;
                        if (baseResponse.getStatus() == 1) {
                            if (type == 0) {
                                ToastUtils.showSuccess(context, "应价买入成功");
                            } else {
                                ToastUtils.showSuccess(context, "应价卖出成功");
                            }
                        } else {
                            ToastUtils.showInfo(context, baseResponse.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Maps the display mode to a request: 0 and 1 pass through as the pending type, while 2 and 3
     * become bidding type 0 and 1. Modes 2 and 3 do nothing, and show no message, when no order
     * was bound; any other orderType value also does nothing.
     */
    private void submit() {
        switch (orderType) {
            case 0:
                submitPendingOrder(0);
                break;
            case 1:
                submitPendingOrder(1);
                break;
            case 2:
                if(buySellBean != null){
                    submitBiddingOrder(0);
                }
                break;
            case 3:
                if (buySellBean != null){
                    submitBiddingOrder(1);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popupwindow_buy_sell;
    }

    @Override
    public void initView(View view) {
        // These ids must exist in popupwindow_buy_sell; getPopupView later returns rootLayout as
        // the popup's view.
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        closeView = (ImageView) view.findViewById(R.id.iv_close);
        submitView = (TextView) view.findViewById(R.id.tv_submit);
        commodityNameView = (TextView) view.findViewById(R.id.tv_commodit_name);
        commodityNumberView = (TextView) view.findViewById(R.id.tv_commodit_number);
        sellPriceView = (TextView) view.findViewById(R.id.tv_sell_price);
        newPriceView = (TextView) view.findViewById(R.id.tv_new_price);
        commodityDescribeView = (TextView) view.findViewById(R.id.tv_commodit_describe);
        numberEdit = (EditText) view.findViewById(R.id.et_number);
        priceEdit = (EditText) view.findViewById(R.id.et_price);
        vendibilityNumberView = (TextView) view.findViewById(R.id.tv_vendibility_number);
        vendibilitySellPriceView = (TextView) view.findViewById(R.id.tv_vendibility_sell_price);
        dealNumberView = (TextView) view.findViewById(R.id.tv_deal_number);
        dealPriceView = (TextView) view.findViewById(R.id.tv_deal_price);
        entryOrdersView = (TextView) view.findViewById(R.id.tv_entry_orders);
        entryOrdersPriceView = (TextView) view.findViewById(R.id.tv_entry_orders_price);
        vendibilityNumberLayout = (LinearLayout) view.findViewById(R.id.ll_vendibility_number);
        vendibilitySellPriceLayout = (LinearLayout) view.findViewById(R.id.ll_vendibility_sell_price);
        dealNumberLayout = (LinearLayout) view.findViewById(R.id.ll_deal_number);
        dealPriceLayout = (LinearLayout) view.findViewById(R.id.ll_deal_price);
        // Lets the price field accept decimal numbers; the quantity field's input type is not set
        // here.
        priceEdit.setInputType(EditorInfo.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // An empty quantity resets the preview to 0 without looking at the price.
                if (TextUtils.isEmpty(s.toString())) {
                    entryOrdersPriceView.setText("0");
                } else {
                    // Modes 0 and 1 multiply by the typed price through updateEntryAmount. Modes 2
                    // and 3 multiply by the answered order's price (quantity 4 at 2.5 shows 10.0)
                    // and leave the preview unchanged when that order or its price is missing.
                    if (orderType == 0 || orderType == 1) {
                        updateEntryAmount(priceEdit, Float.parseFloat(s.toString()));
                    } else {
                        if (buySellBean != null && !TextUtils.isEmpty(buySellBean.getPendingorderprice())) {
                            float amount = Float.parseFloat(buySellBean.getPendingorderprice()) * Float.parseFloat(s.toString());
                            entryOrdersPriceView.setText("" + amount);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The text delivered to the listener registered on CommonUtils.getInstance() is treated as
        // a price and multiplied by the quantity field; an empty text resets the preview to 0.
        CommonUtils.limitDecimal(priceEdit);
        CommonUtils.getInstance().setInputListener(new CommonUtils.InputListener() {
            @Override
            public void onInput(String text) {
                if (TextUtils.isEmpty(text)) {
                    entryOrdersPriceView.setText("0");
                } else {
                    updateEntryAmount(numberEdit, Float.parseFloat(text));
                }
            }
        });
    }

    /**
     * Multiplies the given value by the number in the other field and shows the product unrounded,
     * in Float's default string form. If that field is empty or only spaces, the preview shows 0.
     * It is called with priceEdit when the quantity changes and with numberEdit when a price
     * arrives; for example, quantity 3 and price 2 give 6.0.
     */
    public void updateEntryAmount(EditText editText, float amount) {
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            amount = amount * Float.parseFloat(editText.getText().toString().trim());
            entryOrdersPriceView.setText("" + amount);
        } else {
            entryOrdersPriceView.setText("0");
        }
    }

    /**
     * Must run after initView, since it writes to the views. The mode, order id and answered order
     * are stored even when bean is null, but the labels and inputs are refreshed only when bean is
     * non-null.
     */
    public void bind(DynamicPriceDataBean bean, BuySellBean buySellBean, int type, String commodityName, String commodityNumber, String orderId) {
        this.orderId = orderId;
        orderType = type;
        this.buySellBean = buySellBean;
        if (bean != null) {
            if (commodityName != null) {
                commodityNameView.setText(commodityName + commodityNumber);
            }
            if (bean.getNewprice() != null) {
                newPriceView.setText(PriceFormatter.format(bean.getNewprice()));
            }
            commodityDescribeView.setText("跌停" + bean.getTradeLimitDown() + "\n涨停" + bean.getTradeLimitUp());
            // Both input rows are made visible again because a bind in mode 2 or 3 hides the price
            // row, and the same popup may be reused.
            dealPriceLayout.setVisibility(View.VISIBLE);
            dealNumberLayout.setVisibility(View.VISIBLE);
            // Clearing numberEdit also fires its watcher, which writes 0 to the preview as well.
            entryOrdersPriceView.setText("0");
            priceEdit.setText("");
            numberEdit.setText("");

            switch (type) {
                case 0:
                    dealNumberView.setText("挂单数量:");
                    dealPriceView.setText("挂单价格:");
                    titleView.setText("挂单买入");
                    submitView.setText("挂单买入");
                    entryOrdersView.setText("挂单金额:");
                    // Mode 0 hides both vendibility rows.
                    vendibilityNumberLayout.setVisibility(View.GONE);
                    vendibilitySellPriceLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    dealNumberView.setText("挂单数量:");
                    dealPriceView.setText("挂单价格:");
                    titleView.setText("挂单卖出");
                    submitView.setText("挂单卖出");
                    entryOrdersView.setText("挂单金额:");
                    vendibilityNumberView.setText("可卖数量:");
                    vendibilityNumberLayout.setVisibility(View.VISIBLE);
                    vendibilitySellPriceLayout.setVisibility(View.GONE);
                    // In sell mode, commodityNumberView shows the available holding count, taken
                    // from bean rather than buySellBean.
                    if (bean.getAvailHoldCount() != null) {
                        commodityNumberView.setText(bean.getAvailHoldCount());
                    }
                    break;
                case 2:
                    dealNumberView.setText("买入数量:");
                    titleView.setText("应价买入确认");
                    submitView.setText("直接买入");
                    vendibilityNumberView.setText("可买数量:");
                    vendibilitySellPriceView.setText("买入价格:");
                    entryOrdersView.setText("买入金额:");
                    vendibilityNumberLayout.setVisibility(View.VISIBLE);
                    vendibilitySellPriceLayout.setVisibility(View.VISIBLE);
                    // The price comes from the answered order, so the typed-price row is hidden
                    // and the order's count and price are shown instead.
                    dealPriceLayout.setVisibility(View.GONE);
                    if(buySellBean != null) {
                        if (buySellBean.getPendingordercount() != null) {
                            commodityNumberView.setText(buySellBean.getPendingordercount());
                        }
                        if (buySellBean.getPendingorderprice() != null) {
                            sellPriceView.setText(buySellBean.getPendingorderprice());
                        }
                    }
                    break;
                case 3:
                    dealNumberView.setText("卖出数量:");
                    vendibilityNumberView.setText("可卖数量:");
                    vendibilitySellPriceView.setText("卖出价格:");
                    titleView.setText("应价卖出确认");
                    submitView.setText("直接卖出");
                    entryOrdersView.setText("卖出金额:");
                    vendibilityNumberLayout.setVisibility(View.VISIBLE);
                    vendibilitySellPriceLayout.setVisibility(View.VISIBLE);
                    dealPriceLayout.setVisibility(View.GONE);
                    if(buySellBean != null) {
                        if (buySellBean.getPendingordercount() != null) {
                            commodityNumberView.setText(buySellBean.getPendingordercount());
                        }
                        if (buySellBean.getPendingorderprice() != null) {
                            sellPriceView.setText(buySellBean.getPendingorderprice());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public View getPopupView() {
        return rootLayout;
    }
}
