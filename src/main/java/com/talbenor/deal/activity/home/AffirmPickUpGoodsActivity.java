/*
 * Shows a pick-up confirmation screen for one traded product and sends the pick-up order.
 * initViews reads the trade id from the intent and requests a preview, which fills the product
 * name, picture, property description, default address and the allowed maximum count. The user
 * changes invoiceCount with the cut and add buttons or a number dialog, and can pick another
 * address through ReceivingAddressActivity, which comes back through onActivityResult.
 * submitPickUp reads the shared fields pickUpGoodsBean, address, invoiceCount and
 * allowInvoiceCount, so it can only get past its first check once the preview has loaded. On a
 * status of 1 it opens PickUpGoodsSuccessActivity and finishes.
 */
package com.talbenor.deal.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.activity.personage.ReceivingAddressActivity;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.bean.home.AffirmPickUpGoodsBean;
import com.talbenor.deal.bean.home.AffirmPickUpGoodsDataBean;
import com.talbenor.deal.bean.home.PropsBean;
import com.talbenor.deal.bean.personage.ReceivingAddressBean;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.utils.ImageLoader;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.PickCommodityDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
* Note: 确认提货
*/

public class AffirmPickUpGoodsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The views below are injected by ButterKnife.bind in initViews, so they are null before that
     * call and again after the binding is unbound.
     */
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_commodit_name)
    TextView tvCommoditName;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_commodit)
    TextView tvCommodit;
    @BindView(R.id.tv_commodit_describe)
    TextView tvCommoditDescribe;
    @BindView(R.id.tv_commodit_number)
    TextView tvCommoditNumber;
    //  确认提货
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_cut)
    ImageView ivCut;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_max_number)
    TextView tvMaxNumber;


    /**
     * Read from the KEY_DATA extra and sent unchanged as symbolid in both the preview and the
     * create request; it is null when the intent has no such extra.
     */
    private String symbolId;                                        //  商品交易id
    private AffirmPickUpGoodsBean pickUpGoodsBean;                  //  商品信息
    /**
     * Starts at 1, and the preview replaces it with the allowed maximum, or with 1 when the
     * maximum is 0. The cut button never takes it below 1, but the number dialog can set any value
     * it returns.
     */
    private int invoiceCount = 1;                                   //  提货数量
    /**
     * Stays 0 until a preview succeeds, and is the upper bound used by the add button and by
     * submitPickUp.
     */
    private int allowInvoiceCount;                                  //  最大提货数量
    /**
     * Set from the preview's default address or from the address picker, and its id is the
     * addressid sent on submit.
     */
    private ReceivingAddressBean address;                           //  收货地址
    /**
     * Created on the first tap of the count label and reused after that.
     */
    private PickCommodityDialog numberDialog;                          //  提货数量输入框

    @Override
    public void initViews() {
        super.initViews();
        //  绑定视图
        ButterKnife.bind(this);
        // 获取商品symbolId
        symbolId = getIntent().getStringExtra(IntentKeys.KEY_DATA);
        //  标题
        initTitleBar(false,
                "确认提货",
                null,
                null,
                0,
                0,
                null);

        // The request starts only after binding, because its success callback writes straight into
        // the bound views.
        loadGoodsInfo();
    }

    //  加载商品信息
    private void loadGoodsInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("symbolid", symbolId);
        // GET with symbolid as the query parameter and a loading message; the reply is parsed into
        // AffirmPickUpGoodsDataBean.
        HttpManager.getInstance().getWithParams(context,
                "正在获取商品信息...",
                true,
                "http://app.example/api/stock/invoice/preview/",
                AffirmPickUpGoodsDataBean.class, map, new HttpCallback() {
                    @Override
                    public void onError(int errorCode, String error) {
                        // On error pickUpGoodsBean stays null, so a later submit stops at its
                        // first check.
                        ToastUtils.showToast(titleText, error);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            AffirmPickUpGoodsDataBean dataBean = (AffirmPickUpGoodsDataBean) object;
                            // Only status 1 fills the screen; any other status shows the server
                            // message and leaves every field unchanged.
                            if (dataBean.getStatus() == 1) {
                                pickUpGoodsBean = dataBean.getData();
                                if (pickUpGoodsBean != null) {
                                    tvCommoditName.setText(pickUpGoodsBean.getProductsubname() + "");
                                    // The first property of the first property group supplies both
                                    // the picture and the sub-name in the description.
                                    ArrayList<PropsBean> properties = pickUpGoodsBean.getStockprops().get(0).getProps();
                                    tvCommodit.setText(pickUpGoodsBean.getProductsubname() + "-" + pickUpGoodsBean.getProductsuballname());
                                    // A group type name A with a first property sub-name B is
                                    // shown as "A(B)".
                                    tvCommoditDescribe.setText(pickUpGoodsBean.getStockprops().get(0).getPropertytypename() + "(" +
                                            properties.get(0).getPropertysubname() + ")");
                                    //  显示商品图片
                                    ImageLoader.load(context, properties.get(0).getImageurl(), ivPhoto);
                                    //  默认地址
                                    address = pickUpGoodsBean.getDefaultAddress();
                                    // Without a default address the name label stays empty, and
                                    // submit refuses to go on until an address is picked.
                                    if (address != null) {
                                        tvUserName.setText(address.getConsignee() + " " + address.getMobile());
                                        // The province, city, district and street parts are joined
                                        // with no separator.
                                        tvAddress.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
                                    }
                                    //  最大提货数量
                                    allowInvoiceCount = pickUpGoodsBean.getAllowInvoiceCount();

                                    // With nothing to pick up, the count still shows 1 and the
                                    // maximum shows 0. Submitting then fails the allowance check.
                                    if (allowInvoiceCount == 0) {
                                        invoiceCount = 1;
                                        tvTotal.setText("数量共计: " + 1);
                                        tvCommoditNumber.setText("1");
                                        tvMaxNumber.setText("0");
                                    } else {
                                        // The count starts at the maximum, so an allowance of 5
                                        // shows 5 as both the count and the maximum.
                                        invoiceCount = allowInvoiceCount;
                                        tvMaxNumber.setText(allowInvoiceCount + "");
                                        //  提货数量
                                        tvTotal.setText("数量共计: " + invoiceCount);
                                        tvCommoditNumber.setText(invoiceCount + "");
                                    }

                                }

                            } else {
                                ToastUtils.showMessage(titleText, dataBean.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_affirm_pick_up_goods;
    }

    @Override
    public void initListener() {
        super.initListener();

        rlAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivCut.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

        // Shows the allowance as it stands when listeners are set up; the preview callback
        // overwrites it once the reply arrives.
        tvMaxNumber.setText(allowInvoiceCount + "");
        tvCommoditNumber.setOnClickListener(this);
    }

    //  提货
    private void submitPickUp() {

        // The checks run in this order, and the first one that fails shows a toast and returns
        // without sending anything.
        if (pickUpGoodsBean == null) {
            ToastUtils.showToast(titleText, "请检查网络，重新加载界面");
            return;
        }

        // An address counts as chosen when the name label has text, and only the preview callback
        // and onActivityResult fill that label.
        if (TextUtils.isEmpty(tvUserName.getText().toString())) {
            ToastUtils.showToast(titleText, "请选择收货地址");
            return;
        }

        if (invoiceCount == 0) {
            ToastUtils.showToast(titleText, "提货数量不能为0");
            return;
        }

        // This check comes before the upper-bound check so that an allowance of 0 with a count of
        // 1 gets its own message instead of the over-range one.
        if (allowInvoiceCount == 0) {
            ToastUtils.showToast(titleText, "可提货数量为0");
            return;
        }

        // For example, a count of 6 against an allowance of 5 stops here.
        if (invoiceCount > allowInvoiceCount) {
            ToastUtils.showToast(titleText, "提货数量超过最大范围");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        //  商品id
        map.put("symbolid", symbolId);
        //  地址id
        map.put("addressid", address.getAddressId());

        //  提货数量
        map.put("invoicecount", invoiceCount);

        // Builds "typeid:subid,typeid:subid" from the first property of the first two groups. For
        // example, (3,7) and (5,2) give "3:7,5:2"; a single group (3,7) gives "3:7".
        map.put("property", pickUpGoodsBean.getStockprops().get(0).getProps().get(0).getPropertytypeid()
                + ":" + pickUpGoodsBean.getStockprops().get(0).getProps().get(0).getPropertysubid()
                + (pickUpGoodsBean.getStockprops().size() < 2 ? "" : ","
                + pickUpGoodsBean.getStockprops().get(1).getProps().get(0).getPropertytypeid() + ":"
                + pickUpGoodsBean.getStockprops().get(1).getProps().get(0).getPropertysubid()));
        // POST with symbolid, addressid, invoicecount and property; the reply is parsed as a
        // BaseResponse.
        HttpManager.getInstance().post(context,
                "提货中,请稍后...",
                true,
                "http://app.example/api/stock/invoice/create/",
                BaseResponse.class,
                map, new HttpCallback() {
                    @Override
                    public void onError(int errorCode, String error) {
                        ToastUtils.showToast(titleText, error);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            BaseResponse dataBean = (BaseResponse) object;
                            // On success the success screen opens and this activity finishes, so
                            // Back does not return to the filled-in form.
                            if (dataBean.getStatus() == 1) {
                                Intent intent = new Intent(context, PickUpGoodsSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showMessage(titleText, dataBean.getMessage());
                            }
                        }
                    }
                });

    }

    //  打开地址
    private void openAddressPicker() {
        Intent intent = new Intent(context, ReceivingAddressActivity.class);
        intent.putExtra(IntentKeys.KEY_SOURCE,"pickGoods");
        // Opened with request code 1000, and the picker is told through KEY_SOURCE that it was
        // opened from pick-up.
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with result code 1000 that carries data replaces the address and refreshes
        // both address labels.
        if (data != null && resultCode == 1000) {
            address = (ReceivingAddressBean) data.getSerializableExtra(IntentKeys.KEY_DATA);
            if (address != null) {
                tvUserName.setText(address.getConsignee() + " " + address.getMobile());
                tvAddress.setText(address.getProvince() + address.getCity()+ address.getDistrict() + address.getAddress());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //  编辑地址
            case R.id.tv_edit:
                openAddressPicker();
                break;
            //  打开选择地址
            case R.id.rl_address:
                openAddressPicker();
                break;
            //  减少提货数量
            case R.id.iv_cut:
                // The count has a floor of 1, so from 1 or 0 it resets to 1, while 3 becomes 2.
                if (invoiceCount == 1 || invoiceCount == 0) {
                    invoiceCount = 1;
                    tvCommoditNumber.setText("1");
                    tvTotal.setText("数量共计: " + 1);
                } else {
                    invoiceCount -= 1;
                    tvCommoditNumber.setText(invoiceCount + "");
                    tvTotal.setText("数量共计: " + invoiceCount);
                }
                break;
            //  输入提货数量
            case R.id.tv_commodit_number:
                if (numberDialog == null) {
                    numberDialog = new PickCommodityDialog(context);
                    numberDialog.initDialog();
                }
                // Each time the dialog opens it gets the current allowance and count, so the
                // values shown are never stale.
                numberDialog.setCount(allowInvoiceCount, invoiceCount);
                numberDialog.show();
                // The callback is set again on every open. It copies the returned text into both
                // labels and parses the same text into invoiceCount.
                numberDialog.setCallback(new OperateListener() {
                    @Override
                    public void onOperate(String content, int position, OperateType type) {
                        tvCommoditNumber.setText(content);
                        tvTotal.setText("数量共计: " + content);
                        invoiceCount = Integer.valueOf(content);
                    }
                });
                break;
            // 添加提货数量
            case R.id.iv_add:

                // The count is capped at the allowance, so with 5 allowed a count of 5 stays 5 and
                // a tip is shown. With 0 allowed the count is pinned to 1 and the tip says 0.
                // Below the cap, 2 becomes 3.
                if (invoiceCount >= allowInvoiceCount) {
                    if (allowInvoiceCount == 0) {
                        invoiceCount = 1;
                    } else {
                        invoiceCount = allowInvoiceCount;
                    }
                    tvCommoditNumber.setText(invoiceCount + "");
                    tvTotal.setText("数量共计: " + invoiceCount);
                    ToastUtils.showTip(context, "最多提货" + allowInvoiceCount + "盒哦~");
                } else {
                    invoiceCount += 1;
                    tvCommoditNumber.setText(invoiceCount + "");
                    tvTotal.setText("数量共计: " + invoiceCount);
                }

                break;
            //  确认提货
            case R.id.tv_submit:
                submitPickUp();
                break;
            default:
                break;
        }
    }
}
