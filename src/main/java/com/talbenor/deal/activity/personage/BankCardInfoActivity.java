/*
 * Lets the user view, bind and unbind a bank card. On start it either fetches the stored card
 * through loadBankCardInfo or, when a capital account id arrives in the intent, shows the empty
 * form at once. refreshBankCardView then chooses between the entry form (scrollView) and the
 * bound-card view (rlLayout). Province and city come back through onNewIntent from separate list
 * screens, while payment way, bank and side are chosen in pickers and a dialog that are built on
 * first use. submitBankCardInfo validates the form and posts it, and unbinding goes from
 * CodeDialog to unbindCard; both read bankCardInfo, so a card must have been loaded or submitted
 * before unbinding, or before submitting without an account id from the intent.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.bean.personage.BankCardInfoBean;
import com.talbenor.deal.bean.personage.BankCardInfoDataBean;
import com.talbenor.deal.bean.personage.TextBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.callback.ViewOperateListener;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.CodeDialog;
import com.talbenor.deal.weight.SideDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankCardInfoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_opening_bank)
    TextView tvOpeningBank;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_side)
    TextView tvSide;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_layouts)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.iv_bankcrad)
    ImageView ivBankcrad;
    /**
     * Source of payWayList and bankNameList, created in initData.
     */
    private TextBean textBean;
    private SideDialog sideDialog;
    /**
     * Compared with each newly picked province in onNewIntent; a different province clears the
     * chosen city.
     */
    private String provinceName = "";
    private String cityName;
    /**
     * Set from the province screen's result; the city screen cannot open until it is non-empty,
     * and it is forwarded there so only that province's cities are listed.
     */
    private String provinceCode;
    /**
     * Both pickers are built on first use and reused afterwards; onKeyDown dismisses them on back.
     */
    private OptionsPickerView payWayPicker;
    private OptionsPickerView bankNamePicker;
    private ArrayList<String> payWayList;
    private ArrayList<String> bankNameList;
    /**
     * Read from the intent and copied onto the submitted card data that is handed to
     * WithdrawActivity.
     */
    private String usableMoney;
    /**
     * Account id from the intent; when null, the stored card is fetched on start and its own
     * account id is sent on submit.
     */
    private String capitalAccountId;
    /**
     * Last card data from the server, set by a successful load or submit and null before that.
     */
    private BankCardInfoDataBean bankCardInfo;
    /**
     * Built once per bound card from bankCardInfo's phone number.
     */
    private CodeDialog codeDialog;
    /**
     * Null means the screen stays here after a successful submit; any other value makes it move on
     * to WithdrawActivity.
     */
    private String sourceFrom;
    /**
     * Lets the anonymous callbacks pass this activity to ToastUtils.
     */
    private BankCardInfoActivity activity = this;

    //解除绑定
    private void unbindCard(String code) {
        // Sends the bound card's phone with the verification code typed into CodeDialog, so
        // bankCardInfo must be set before this runs.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", bankCardInfo.getBankPhone());
        map.put("validateCode", code);
        HttpManager.getInstance().post(context, "银行卡解除绑定中...", true, "https://trade.example/api/capital/relieveUserCapital/", BaseResponse.class, map, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // A null response is dropped without any message.
                if (data != null) {
                    BaseResponse baseResponse = (BaseResponse) data;
                    // Status 1 means the unbind succeeded: the form fields are emptied and the
                    // form replaces the bound-card view, ready for a new card.
                    if (baseResponse.getStatus() == 1) {
                        codeDialog = null; // the next card may have another phone
                        tvWay.setText("");
                        tvOpeningBank.setText("");
                        etBankCardNumber.setText("");
                        etCardholder.setText("");
                        etIdCard.setText("");
                        tvProvince.setText("");
                        tvCity.setText("");
                        etAddress.setText("");
                        etPhoneNumber.setText("");
                        rlLayout.setVisibility(View.GONE);
                        scrollView.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtils.showMessage(context, baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.show(activity, errorMsg);
            }
        });
    }

    //获取银行卡信息
    private void loadBankCardInfo() {
        // The progress view is hidden again in both callbacks, so every finished request, failed
        // or not, removes it.
        loadProgress.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        HttpManager.getInstance().getWithParams(context, "银行卡信息获取中...", false, "https://trade.example/api/capital/findUserCapitalInfo/",
                BankCardInfoBean.class, map, new HttpCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        if (data != null) {
                            BankCardInfoBean bean = (BankCardInfoBean) data;
                            if (bean.getStatus() == 1) {
                                // Stores the card and lets refreshBankCardView choose which layout
                                // to show.
                                bankCardInfo = bean.getData();
                                refreshBankCardView();
                            } else {
                                ToastUtils.showMessage(activity, bean.getMessage());
                            }
                        }
                        loadProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        loadProgress.setVisibility(View.GONE);
                        ToastUtils.show(activity, errorMsg);
                    }
                });
    }

    //刷新银行卡图片和信息
    private void refreshBankCardView() {
        // No data, or a card status of 0, means no card is bound, so the entry form is shown
        // instead of the card view.
        if (bankCardInfo == null || bankCardInfo.getStatus()==0){
            scrollView.setVisibility(View.VISIBLE);
            rlLayout.setVisibility(View.GONE);
        }else {
            if (bankCardInfo != null) {
                if (bankCardInfo.getBankOfName() != null) {
                    tvBankCard.setText(bankCardInfo.getBankOfName());
                    // The bank name must match one of these names exactly to pick an icon; a name
                    // not listed leaves ivBankcrad with whatever image it had before.
                    switch (bankCardInfo.getBankOfName()) {
                        case "工商银行":
                            ivBankcrad.setImageResource(R.drawable.icon_gongshang);
                            break;
                        case "建设银行":
                            ivBankcrad.setImageResource(R.drawable.icon_jianshe);
                            break;
                        case "农业银行":
                            ivBankcrad.setImageResource(R.drawable.icon_nongye);
                            break;
                        case "民生银行":
                            ivBankcrad.setImageResource(R.drawable.icon_minsheng);
                            break;
                        case "长沙银行":
                            ivBankcrad.setImageResource(R.drawable.icon_changsha);
                            break;
                        case "交通银行":
                            ivBankcrad.setImageResource(R.drawable.icon_jiaotong);
                            break;
                        case "光大银行":
                            ivBankcrad.setImageResource(R.drawable.icon_guangda);
                            break;
                        case "中国银行":
                            ivBankcrad.setImageResource(R.drawable.icon_zhongguo);
                            break;
                        case "储蓄银行":
                            ivBankcrad.setImageResource(R.drawable.icon_chuxu);
                            break;
                        case "中信银行":
                            ivBankcrad.setImageResource(R.drawable.icon_zhongxin);
                            break;
                        case "招商银行":
                            ivBankcrad.setImageResource(R.drawable.icon_zhaoshang);
                            break;
                        case "华夏银行":
                            ivBankcrad.setImageResource(R.drawable.icon_huaxia);
                            break;
                        case "广发银行":
                            ivBankcrad.setImageResource(R.drawable.icon_guangfa);
                            break;
                        case "平安银行":
                            ivBankcrad.setImageResource(R.drawable.icon_pingan);
                            break;
                        case "北京银行":
                            ivBankcrad.setImageResource(R.drawable.icon_beijing);
                            break;
                    }
                }
                if (bankCardInfo.getBankNumber() != null) {

                    String cardComplete =  bankCardInfo.getBankNumber();
                    // Only the last four characters are shown; for example, a number ending in
                    // 7890 displays 7890.
                    String cardTail = cardComplete.substring(cardComplete.length()-4,cardComplete.length());
                    cardTail=cardTail+"";
                    tvBankCardNumber.setText(cardTail);
                }
            }
            // Reached whenever a card is bound, even if its name or number is null, so the card
            // view always replaces the form here.
            scrollView.setVisibility(View.GONE);
            rlLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // sourceFrom decides where a successful submit leads.
        sourceFrom = intent.getStringExtra(IntentKeys.SOURCE);
        usableMoney = intent.getStringExtra("usableMoney");
        capitalAccountId = intent.getStringExtra("capitalaccountID");

        initTitleBar(false, "", null, null, 0, 0, null);
        // Without an account id in the intent the existing card is fetched; with one, the empty
        // form is shown directly and nothing is loaded.
        if (capitalAccountId == null) {
            loadBankCardInfo();
        } else {
            scrollView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    public void initData() {
        super.initData();
        // Supplies the option lists that the payment way and bank pickers index into.
        textBean = new TextBean();
        payWayList = textBean.getPayWayList();
        bankNameList = textBean.getBankNameList();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Uses the views bound in initViews, so it must run after ButterKnife.bind.
        tvUnbind.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvWay.setOnClickListener(this);
        tvOpeningBank.setOnClickListener(this);
        tvProvince.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvSide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click first hides the soft keyboard.
        DisplayUtils.hideKeyboard(v,context);
        switch (v.getId()) {
            //提交
            case R.id.tv_submit:
                submitBankCardInfo();
                break;
            //解除绑定
            case R.id.tv_unbind:
                showUnbindDialog();
                break;
            //所在城市
            case R.id.tv_city:
                // Cities are listed per province, so a province must have been picked first.
                if (TextUtils.isEmpty(provinceCode)) {
                    ToastUtils.show(activity, "请先选择所在省份");
                } else {
                    Intent intent = new Intent(context, CityListActivity.class);
                    // This source tells CityListActivity to send the chosen city back here instead
                    // of going on to the area list.
                    intent.putExtra(IntentKeys.SOURCE, "BankCardInfo");
                    intent.putExtra("provinceCode", provinceCode);
                    startActivity(intent);
                }
                break;
            //支付方式
            case R.id.tv_way:
                showPayWayPicker();
                break;
            //开户银行
            case R.id.tv_opening_bank:
                showBankNamePicker();
                break;
            //所在省份
            case R.id.tv_province:
                Intent intent = new Intent(context, ProvinceListActivity.class);
                intent.putExtra(IntentKeys.SOURCE, "BankCardInfo");
                startActivity(intent);
                break;
            case R.id.tv_side:
                // The side dialog is built once, anchored to the clicked view, and reused; its
                // listener copies the picked entry into tvSide.
                if (sideDialog == null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("");
                    list.add("");
                    sideDialog = new SideDialog(context, v);
                    sideDialog.setData(list, "");
                    sideDialog.setListener(new ViewOperateListener() {
                        @Override
                        public void onOperate(View view, int position, OperateType type) {
                            tvSide.setText(sideDialog.getDataList().get(position));
                        }
                    });

                }
                sideDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls release on the shared CommonUtils instance that this screen uses for its
        // validation checks.
        CommonUtils.getInstance().release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles results sent back by the list screens: source "province" carries provinceName
        // and provinceCode, and any other source (CityListActivity sends "city") carries cityName.
        if (intent != null) {
            if (intent.getStringExtra(IntentKeys.SOURCE).equals("province")) {
                String province = intent.getStringExtra("provinceName");
                provinceCode = intent.getStringExtra("provinceCode");
                if (province != null) {
                    // Picking a different province clears the city, since it belonged to the old
                    // one, while re-picking the same province keeps it; with province A and city
                    // X, choosing B empties the city field.
                    if (!province.equals(provinceName)) {
                        cityName = null;
                        tvCity.setText("");
                    }
                    provinceName = province;
                    tvProvince.setText(provinceName);
                }
            } else {
                // A missing cityName leaves the city text unchanged, though the field is still
                // overwritten with null.
                cityName = intent.getStringExtra("cityName");
                if (cityName != null) {
                    tvCity.setText(cityName);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes whichever pickers or side dialog are open, and only when none is
            // showing does it finish the activity.
            if ((payWayPicker != null && payWayPicker.isShowing()) || (bankNamePicker != null && bankNamePicker.isShowing()) || (sideDialog != null && sideDialog.isShowing())) {
                if (payWayPicker != null && payWayPicker.isShowing()) {
                    payWayPicker.dismiss();
                }
                if (bankNamePicker != null && bankNamePicker.isShowing()) {
                    bankNamePicker.dismiss();
                }
                if (sideDialog != null && sideDialog.isShowing()) {
                    sideDialog.dismiss();
                }
            } else {
                finish();
            }
        }
        // False is returned for every key, back included, so the event is reported as not
        // consumed.
        return false;
    }

    //显示支付方式的选择框
    private void showPayWayPicker() {
        // Built and filled on first use; later calls only show it again.
        if (payWayPicker == null) {
            payWayPicker = new OptionsPickerView(context);
            payWayPicker.setTitle("");//标题
            payWayPicker.setTitleSize(16.0F);//标题字体大小
            payWayPicker.setTitleColor(getResources().getColor(R.color.text_gray_333));//标题字体颜色
            payWayPicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // options1 is the index of the chosen row; for example, 0 shows the first
                    // entry of payWayList.
                    tvWay.setText(payWayList.get(options1));
                }
            });
            payWayPicker.setPicker(payWayList);
        }
        payWayPicker.show();
    }

    //显示开户银行的选择框
    private void showBankNamePicker() {
        if (bankNamePicker == null) {
            bankNamePicker = new OptionsPickerView(context);
            bankNamePicker.setTitle("");//标题
            bankNamePicker.setTitleSize(16.0F);//标题字体大小
            bankNamePicker.setTitleColor(getResources().getColor(R.color.text_gray_333));//标题字体颜色
            bankNamePicker.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3) {
                    // The chosen index maps into bankNameList in the same way as for the payment
                    // way picker.
                    tvOpeningBank.setText(bankNameList.get(options1));
                }
            });
            bankNamePicker.setPicker(bankNameList);
        }
        bankNamePicker.show();
    }

    //提交
    private void submitBankCardInfo() {
        String way = tvWay.getText().toString();
        String bank = tvOpeningBank.getText().toString();
        String bankCardNumber = etBankCardNumber.getText().toString();
        String cardholder = etCardholder.getText().toString();
        String idCard = etIdCard.getText().toString();
        String province = tvProvince.getText().toString();
        String city = tvCity.getText().toString();
        String address = etAddress.getText().toString();
        String phoneNumber = etPhoneNumber.getText().toString();

        // Checks run in this order and stop at the first failure, whose message is toasted;
        // nothing is sent until every check passes.
        if (TextUtils.isEmpty(way)) {
            ToastUtils.show(activity, "请选择支付方式");
        } else if (TextUtils.isEmpty(bank)) {
            ToastUtils.show(activity, "请选择开户行");
        } else if (TextUtils.isEmpty(bankCardNumber)) {
            ToastUtils.show(activity, "请输入银行卡号");
        } else if (TextUtils.isEmpty(cardholder)) {
            ToastUtils.show(activity, "请输入持卡人姓名");
        } else if (!CommonUtils.getInstance().isValidIdCard(idCard)) {
            ToastUtils.show(activity, "");
        } else if (TextUtils.isEmpty(province)) {
            ToastUtils.show(activity, "请选择所在省份");
        } else if (TextUtils.isEmpty(city)) {
            ToastUtils.show(activity, "请选择所在城市");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(activity, "请填写开户行支行地址");
        } else {
            // checkBankCard returns the text "true" when the number passes; any other value is an
            // error message that is shown as it is.
            String result = CommonUtils.getInstance().checkBankCard(bankCardNumber);
            if (!result.equals("true")) {
                ToastUtils.show(activity, result);
            } else if (!CommonUtils.getInstance().isValidPhone(phoneNumber)) {
                ToastUtils.show(activity, "请填写正确的手机号码");
            } else {
                Map<String, Object> map = new HashMap<>();
                // With no account id from the intent, the id is taken from the loaded
                // bankCardInfo.
                if (capitalAccountId == null) {
                    map.put("capitalaccountID", bankCardInfo.getCapitalaccountID());
                } else {
                    map.put("capitalaccountID", capitalAccountId);
                }
                map.put("signBank", "");
                map.put("bankOfName", bank);
                map.put("bankNumber", bankCardNumber);
                map.put("bankName", cardholder);
                map.put("bankCard", idCard);
                map.put("bankProvince", province);
                map.put("bankCity", city);
                map.put("bankPhone", phoneNumber);
                map.put("bankBranch", address);
                // status is always sent as 1.
                map.put("status", 1);
                // type is 1 while the side field is empty and 0 once it shows any entry.
                if(tvSide.getText().toString().equals("")){
                    map.put("type",1);
                }else {
                    map.put("type", 0);
                }

                HttpManager.getInstance().post(context, "正在提交银行信息...", true, "https://trade.example/api/capital/submitUserCapitalInfo/", BankCardInfoBean.class, map,
                        new HttpCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                if (data != null) {
                                    BankCardInfoBean bean = (BankCardInfoBean) data;
                                    if (bean.getStatus() == 1) {
                                        // Opened without a source, the screen stays and switches
                                        // to the bound-card view; otherwise the new card, with
                                        // usableMoney attached, goes to WithdrawActivity and this
                                        // screen closes.
                                        if (sourceFrom == null) {
                                            bankCardInfo = bean.getData();
                                            refreshBankCardView();
                                        } else {
                                            // The null check lets a response without data still
                                            // open WithdrawActivity, only without the money value.
                                            if (bean.getData() != null) bean.getData().setUsableMoney(usableMoney);
                                            Intent intent = new Intent(context, WithdrawActivity.class);
                                            intent.putExtra(IntentKeys.BANK_CARD_INFO, bean.getData());
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        ToastUtils.showMessage(activity, bean.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                ToastUtils.showMessage(activity, errorMsg);
                            }
                        });
            }

        }
    }

    //显示解绑提示框
    private void showUnbindDialog() {
        // Reuses an existing dialog, so the phone shown is the one of the card bound when it was
        // first built; bankCardInfo must be set before the first call.
        if (codeDialog == null) {
            codeDialog = new CodeDialog(context, bankCardInfo.getBankPhone());
            codeDialog.setOperateListener(new OperateListener() {
                @Override
                public void onOperate(String code, int position, OperateType type) {
                    // The entered code goes straight to the unbind request.
                    unbindCard(code);
                }
            });
        }
        codeDialog.show();
    }
}
