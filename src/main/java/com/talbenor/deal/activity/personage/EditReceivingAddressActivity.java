/*
 * Creates a new delivery address or edits an existing one. The intent's ACTION extra picks the
 * "add" wording or the edit wording. An optional ReceivingAddressBean pre-fills the form and
 * supplies the addressId sent on save. The region comes back from ProvinceListActivity through
 * onNewIntent, which stores the province, city and area codes that submitAddress posts. The name
 * and phone can be filled from a picked contact once READ_CONTACTS is granted through
 * EasyPermissions. A successful save opens ReceivingAddressActivity and finishes this screen.
 */
package com.talbenor.deal.activity.personage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.personage.ReceivingAddressBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.CommonUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能：编辑收货地址
 */

public class EditReceivingAddressActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_address_book)
    ImageView ivAddressBook;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * The region names are only set in onNewIntent, where they build the tvAddress text.
     */
    private String provinceName;
    private String cityName;
    private String areaName;

    /**
     * These codes are what the server receives. They come from the bean in initViews or from the
     * region picker in onNewIntent, and stay null if neither has set them.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    /**
     * This is the only permission checked before the contact picker opens.
     */
    String[] permissions = {Manifest.permission.READ_CONTACTS};
    /**
     * Null means there is nothing to pre-fill and no addressId is sent. Non-null means this is the
     * address being edited.
     */
    private ReceivingAddressBean addressBean;
    /**
     * Read from the intent in initViews. The value "add" selects the add wording; any other value
     * selects the edit wording. Both the title and the success toast use this choice.
     */
    private String action;

    /**
     * 提交收货地址信息
     */
    private void submitAddress() {
        // Only the phone is trimmed; the name and detail address are checked and sent as typed.
        String userName = etUserName.getText().toString();
        String phone = etPhoneNumber.getText().toString().trim();
        // The region check reads the displayed text, not the codes. Text set in initViews or
        // onNewIntent therefore counts as a chosen region.
        String region = tvAddress.getText().toString();

        String detailAddress = etAddress.getText().toString();

        // The checks stop at the first failure, and each failure shows its own toast above the
        // title.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(titleText, "请填写收货人姓名");
        } else if (!CommonUtils.getInstance().isValidPhone(phone)) {
            ToastUtils.showToast(titleText, "请填写正确的手机号");
        } else if (TextUtils.isEmpty(region)) {
            ToastUtils.showToast(titleText, "请选择所在地区");
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showToast(titleText, "请填写详细地址");
        } else {
            // province, city and district carry the codes, not the display names.
            Map<String, Object> map = new HashMap<>();
            map.put("consignee", userName);
            map.put("province", provinceCode);
            map.put("city", cityCode);
            map.put("district", areaCode);
            map.put("address", detailAddress);
            map.put("mobile", phone);
            // addressId is only added when a bean was passed in. Otherwise the request carries no
            // id.
            if (this.addressBean != null)
                map.put("addressId", this.addressBean.getAddressId());
            HttpManager.getInstance().post(context, "正在提交收货地址信息....", true, "http://server.example/api/customer/address/submitCustomerAddressInfo/"
                    , BaseResponse.class, map, new HttpCallback() {

                        @Override
                        public void onError(int responseCode, String error) {
                            ToastUtils.showToast(titleText, error);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            if (data != null) {
                                BaseResponse bean = (BaseResponse) data;
                                if (bean.getStatus() == 1) {
                                    if (action.equals("add")) {
                                        ToastUtils.showSuccessToast(context, "添加成功");
                                    } else {
                                        ToastUtils.showSuccessToast(context, "修改成功");
                                    }
                                    // On success a new ReceivingAddressActivity is started before
                                    // this one finishes. No result is returned to the caller.
                                    Intent intent = new Intent(context, ReceivingAddressActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else
                                    ToastUtils.showErrorToast(titleText, bean.getMessage());
                            }
                        }
                    });
        }

    }


    /**
     * 从联系人列表中获取数据
     */
    private void startContactPicker() {
        // Request code 0 is the one onActivityResult handles to read the chosen contact.
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI), 0);
    }

    /**
     * 初始化UI
     */
    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras may be absent. With no bean, the form starts empty apart from the title and
        // button text.
        addressBean = (ReceivingAddressBean) intent.getSerializableExtra(IntentKeys.DATA);
        action = intent.getStringExtra(IntentKeys.ACTION);
        String titleStr;
        if (action.equals("add")) {
            titleStr = "新增收货地址";
            tvSave.setText("添加");
        } else {
            titleStr = "编辑收货地址";
            tvSave.setText("保存");
        }
        initTitleBar(false, titleStr, null, null, 0, 0, null);
        if (addressBean != null) {
            if (!TextUtils.isEmpty(addressBean.getConsignee())) {
                etUserName.setText(addressBean.getConsignee());
            }
            if (!TextUtils.isEmpty(addressBean.getMobile())) {
                etPhoneNumber.setText(addressBean.getMobile());
            }
            // The region text and the codes are only filled when a province is present. City and
            // district are appended when non-empty, so province "A", city "B" and an empty
            // district give "A B ". The three codes are copied even if the city or district name
            // is empty.
            if (!TextUtils.isEmpty(addressBean.getProvince())) {
                StringBuilder sb = new StringBuilder();
                sb.append(addressBean.getProvince() + " ");
                if (!TextUtils.isEmpty(addressBean.getCity())) {
                    sb.append(addressBean.getCity() + " ");
                }
                if (!TextUtils.isEmpty(addressBean.getDistrict())) {
                    sb.append(addressBean.getDistrict());
                }
                tvAddress.setText(sb.toString());
                provinceCode = addressBean.getProvinceCode();
                cityCode = addressBean.getCityCode();
                areaCode = addressBean.getDistrictCode();
            }
            if (!TextUtils.isEmpty(addressBean.getAddress())) {
                etAddress.setText(addressBean.getAddress());
            }
        }
    }

    /**
     * Called by EasyPermissions once onRequestPermissionsResult forwards a grant. It opens the
     * picker just as a click would when the permission was already held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        //申请成功 跳转到联系人选择器
        startContactPicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_receiving_address;
    }

    /**
     * A denial only shows a toast. The user has to tap the address-book icon again to ask again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        ToastUtils.showErrorToast(titleText, "获取权限失败,请重试");
    }


    /**
     * 初始化监听器
     */
    @Override
    public void initListener() {
        super.initListener();
        ivAddressBook.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    /**
     * 从联系人中选择 获取姓名和手机号
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 is the contact picker started in startContactPicker. A null data means no contact
        // was picked, and the early return also skips the super call below.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    Uri contactData = data.getData();
                    // Index 0 is used as the name and index 1 as the number. A null array, or one
                    // shorter than two, leaves both fields unchanged.
                    String[] info = CommonUtils.getInstance().getContactInfo(contactData);
                    if (info != null && info.length > 1) {
                        if (info[0] != null)
                            etUserName.setText(info[0]);
                        if (info[1] != null)
                            etPhoneNumber.setText(info[1].trim().replace(" ", "").replace("-", ""));
                    }
                } else {
                    //未选择联系人时直接返回
                    return;
                }
                break;
        }
        // Every other request code goes straight to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The chosen region arrives later through onNewIntent, not through onActivityResult,
            // which only handles code 0.
            case R.id.tv_address:
                //查找地址
                Intent intent = new Intent(context, ProvinceListActivity.class);
                intent.putExtra(IntentKeys.ACTION, "EditReceivingAddress");
                startActivity(intent);
                break;

            // With the permission already held, the picker opens at once. Otherwise request code 1
            // is used, and the answer comes back through onRequestPermissionsResult.
            case R.id.iv_address_book:
                //调用手机通讯录
                if (EasyPermissions.hasPermissions(this, permissions))
                    startContactPicker();
                else
                    EasyPermissions.requestPermissions(this, "必要的权限", 1, permissions);

                break;
            case R.id.tv_save:
                //点击保存信息
                submitAddress();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //获取地址返回的数据
        if (intent != null) {
            // All six extras are read on every new intent. They replace any codes taken from the
            // bean, so the request sends the region picked last.
            provinceCode = intent.getStringExtra("provinceCode");
            provinceName = intent.getStringExtra("provinceName");
            cityCode = intent.getStringExtra("cityCode");
            cityName = intent.getStringExtra("cityName");
            areaCode = intent.getStringExtra("areaCode");
            areaName = intent.getStringExtra("areaName");
            tvAddress.setText(provinceName + " " + cityName + " " + areaName);
        }

    }

    /**
     * 交给 EasyPermissions 处理权限申请结果
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 允许权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied. Without this call, neither callback runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
}
