/*
 * Screen for directional transfers of one commodity. It reads a JSON extra into directionalBean,
 * shows the commodity name, and fetches the transfer list. That list is split by list type into
 * the "我发起的" and "我收到的" tab fragments. Below the tabs, a form collects the other party's account,
 * price, quantity and a 4-character check code. The buy and sell toggles set pendingType, which
 * submitPending sends along with the form and also uses to pick its progress and success texts.
 * Views must be bound in initViews before any of them is touched.
 */
package com.talbenor.deal.activity.commodity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.activity.personage.LookTextActivity;
import com.talbenor.deal.adapter.tab.FragmentTabAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.commodity.DirectionalTransferBean;
import com.talbenor.deal.bean.commodity.TransferBean;
import com.talbenor.deal.bean.commodity.TransferDataBean;
import com.talbenor.deal.bean.personage.TextBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.fragment.commodity.MyCollectTransferFragment;
import com.talbenor.deal.fragment.commodity.MySendTransferFragment;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.http.JsonUtil;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
* 定向转让
*/
public class DirectionalTransferActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_commodity)
    ViewPager vpCommodity;
    @BindView(R.id.tv_commodit_name)
    TextView tvCommoditName;
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.iv_sell)
    ImageView ivSell;
    @BindView(R.id.rl_sell)
    RelativeLayout rlSell;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Raw JSON from the launching Intent; it is parsed once into directionalBean in initViews.
     */
    private String transferJson;
    private ArrayList<String> tabTitles = new ArrayList<>();        //标题
    private ArrayList<Fragment> fragments;         //碎片页
    private FragmentTabAdapter pagerAdapter;
    private MySendTransferFragment sendFragment;
    private MyCollectTransferFragment collectFragment;
    /**
     * Refilled on each successful list load with entries whose list type is "0", then handed to
     * sendFragment.
     */
    private ArrayList<TransferBean> sendList = new ArrayList<>(); //我发起的
    /**
     * Receives every entry whose list type is anything other than "0", and is handed to
     * collectFragment.
     */
    private ArrayList<TransferBean> collectList = new ArrayList<>(); //我收到的
    /**
     * Changed only by the buy and sell toggles in onClick; it is sent as pendingtype.
     */
    private int pendingType = 0; // 默认买入 0 卖出 1
    /**
     * When null, the list is never requested and submitPending refuses to send, because both read
     * its symbol id.
     */
    private DirectionalTransferBean directionalBean;

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "定向转让", null, null, 0, 0, null);
        // Must run before any @BindView field is used below; until then those fields are null.
        ButterKnife.bind(this);

        transferJson = getIntent().getStringExtra(LoginNavigator.extraKey);

        tabTitles.add("我发起的");
        tabTitles.add("我收到的");
        // Pages are added in the same order as tabTitles, so index 0 is sendFragment and index 1
        // is collectFragment.
        fragments = new ArrayList<>();
        sendFragment = new MySendTransferFragment();
        collectFragment = new MyCollectTransferFragment();
        fragments.add(sendFragment);
        fragments.add(collectFragment);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), tabTitles, fragments);
        vpCommodity.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpCommodity);

        // Gives the price field a numeric keyboard that allows a decimal point; initData also
        // passes this field to CommonUtils.setDecimalInput.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        directionalBean = (DirectionalTransferBean) JsonUtil.parseObject(DirectionalTransferBean.class, transferJson);
        if (directionalBean != null) {

            if (directionalBean.getSymbolname() != null) {
                tvCommoditName.setText(directionalBean.getSymbolname());
            }

            // Called only once the bean exists, since the request needs its symbol id.
            loadTransferList();
        }
    }

    /**
     * 加载定向转让数据
     */
    private void loadTransferList() {
        // Shown here and hidden again at the end of both callbacks, whatever the outcome.
        loadProgress.setVisibility(View.VISIBLE);

        Map<String, Object> map = new HashMap<>();
        map.put("symbolid", directionalBean.getSymbolid());

        // GET carrying only symbolid; the reply is parsed as TransferDataBean and delivered to one
        // of the callbacks below.
        HttpManager.getInstance().getWithParams(context, "数据获取中...", false, "http://trade.example/api/order/directionpending/list/", TransferDataBean.class, map, new RequestCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Both fragments receive the error text with a null list instead of data.
                collectFragment.onEventReceived(0,errMsg,null);
                sendFragment.onEventReceived(0,errMsg,null);
                ToastUtils.showMessage(titleText, errMsg);
                loadProgress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    TransferDataBean transferListResponse = ((TransferDataBean) data);
                    // Status 1 means success; any other status only shows the server message, and
                    // the fragments are not updated.
                    if (transferListResponse.getStatus() == 1) {
                        // 我收到的与我发起的
                        if(transferListResponse.getData().getObjects() != null &&
                                transferListResponse.getData().getObjects().size() > 0){
                            // Clearing first keeps a repeated load from duplicating entries.
                            sendList.clear();
                            collectList.clear();
                            for (TransferBean transferBean : transferListResponse.getData().getObjects()) {
                                // Example: an item with list type "0" goes to sendList, and "1" or
                                // any other value goes to collectList.
                                if (transferBean.getListtype().equals("0")) {
                                    sendList.add(transferBean);
                                } else {
                                    collectList.add(transferBean);
                                }
                            }
                        }
                        // Both fragments get their current lists here, even when no objects came
                        // back, together with an empty-list message.
                        collectFragment.onEventReceived(0,"暂无收到数据",collectList);
                        sendFragment.onEventReceived(0,"暂无发起数据",sendList);
                    } else {
                        ToastUtils.showError(titleText, transferListResponse.getMessage());
                    }
                }
                loadProgress.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 提交转让请求
     */
    private void submitPending() {
        // All fields are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String receiverName = etAccountNumber.getText().toString().trim();
        String pendingPrice = etPrice.getText().toString().trim();
        String pendingNum = etNumber.getText().toString().trim();
        String checkCode = etCode.getText().toString().trim();

        // Checks run in this order and only the first failure is shown. For example, a blank
        // account together with a price of "0" reports only the account message.
        if (TextUtils.isEmpty(receiverName)) {
            ToastUtils.showMessage(titleText, "请输入对方账号");
        } else if (TextUtils.isEmpty(pendingPrice)) {
            ToastUtils.showMessage(titleText, "价格不能为空");
        } else if (TextUtils.isEmpty(pendingNum)) {
            ToastUtils.showMessage(titleText, "请输入数量");
        } else if (TextUtils.isEmpty(checkCode)) {
            ToastUtils.showMessage(titleText, "请输入校验码");
        } else if (pendingPrice.equals("0") || pendingPrice.equals("0.") || pendingPrice.equals("0.0") || pendingPrice.equals("0.00")) {
            ToastUtils.showMessage(titleText, "价格不能为0");
        } else if (pendingNum.equals("0")) {
            ToastUtils.showMessage(titleText, "数量不能为0");
        } else if (!(checkCode.length() == 4)) {
            ToastUtils.showMessage(titleText, "请输入长度为4位校验码");
        } else if (!cbAgree.isChecked()) {
            ToastUtils.showMessage(titleText, "请同意服务条款并勾选");
        } else if (directionalBean == null) {
            ToastUtils.showMessage(titleText, "请检查网络，重新加载界面");
        } else {
                Map<String, Object> map = new HashMap<>();
                map.put("symbolid", directionalBean.getSymbolid());
                map.put("receivename", receiverName);
                // 0 means buy and 1 means sell, as set by the toggles; the default is 0 if no
                // toggle was tapped.
                map.put("pendingtype", pendingType);
                map.put("pendingprice", pendingPrice);
                map.put("pendingnum", pendingNum);
                map.put("checkcode", checkCode);

                String showTips = pendingType == 0 ? "正在买入商品..." : "正在卖出商品...";

                HttpManager.getInstance().post(context, showTips, true, "http://trade.example/api/order/directionpending/create/", BaseResponse.class, map, new RequestCallback() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        ToastUtils.showMessage(titleText, errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            BaseResponse response = (BaseResponse) data;
                            if (response.getStatus() == 1) {
                                String message = pendingType == 0 ? "商品成功买入" : "商品成功卖出";
                                ToastUtils.showSuccess(context, message);
                                // The screen closes only on status 1; on an error or another
                                // status it stays open so the input can be corrected.
                                finish();
                            } else {
                                ToastUtils.showError(titleText, response.getMessage());
                            }
                        }
                    }
                });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_directional_transfer;
    }

    @Override
    public void initData() {
        super.initData();
        // Listeners are registered here, so clicks reach onClick only after initData has run.
        CommonUtils.setDecimalInput(etPrice);
        tvBook.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rlBuy.setOnClickListener(this);
        rlSell.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the agreement link, the submit button and the two toggles, which are all
        // registered in initData.
        switch (v.getId()) {
            case R.id.tv_submit:
                submitPending();
                break;
            case R.id.rl_buy:
                pendingType = 0;
                etNumber.setHint("请设置买入数量");
                // The selected option becomes unclickable and the other clickable, so only
                // switching sides runs this block again; the background and icon swap mark the
                // choice.
                rlBuy.setClickable(false);
                rlSell.setClickable(true);
                rlBuy.setBackgroundResource(R.mipmap.icon_save_way_price);
                rlSell.setBackgroundResource(R.drawable.et_password);
                ivBuy.setVisibility(View.VISIBLE);
                ivSell.setVisibility(View.GONE);
                break;
            case R.id.rl_sell:
                pendingType = 1;
                // Selling changes the quantity hint, but the same etNumber field feeds pendingnum.
                etNumber.setHint("请设置最大可卖出数量");
                rlBuy.setClickable(true);
                rlSell.setClickable(false);
                rlBuy.setBackgroundResource(R.drawable.et_password);
                rlSell.setBackgroundResource(R.mipmap.icon_save_way_price);
                ivBuy.setVisibility(View.GONE);
                ivSell.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_book:
                Intent intent = new Intent(context, LookTextActivity.class);
                intent.putExtra("title", "定向转让协议");
                // The agreement text is passed under the same extra key that this screen reads its
                // own JSON from.
                intent.putExtra(LoginNavigator.extraKey, new TextBean().getDirectionalTransText());
                startActivity(intent);
                break;
        }
    }
}
