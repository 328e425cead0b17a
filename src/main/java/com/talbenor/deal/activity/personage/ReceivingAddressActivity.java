/*
 * Shows the customer's saved delivery addresses in a pull-to-refresh list and lets the user pick
 * one, make one the default, edit, delete or add one. initViews binds the views and creates the
 * adapter over the shared addresses list. initListener then shows the loading state, fetches the
 * list and routes adapter operations to handlers. Every server call updates that same list in
 * place and hands it back to the adapter, so positions reported by the adapter index directly into
 * addresses. When the screen was opened with a type extra, choosing an address finishes it with
 * the chosen bean as the result.
 */
package com.talbenor.deal.activity.personage;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.activity.home.AffirmPickUpGoodsActivity;
import com.talbenor.deal.adapter.personage.ReceivingAddressAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.bean.personage.ReceivingAddressBean;
import com.talbenor.deal.bean.personage.ReceivingAddressDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.utils.RefreshHelper;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址
 */

public class ReceivingAddressActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rv_receiving_address)
    RecyclerView rvReceivingAddress;
    @BindView(R.id.tl_refresh)
    TwinklingRefreshLayout tlRefresh;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;
    private ReceivingAddressAdapter adapter;
    /**
     * The single list owned by the activity and shared with the adapter. It is cleared and
     * refilled rather than replaced, so the adapter and every position-based handler always read
     * the same instance.
     */
    private ArrayList<ReceivingAddressBean> addresses;
    /**
     * Built on the first delete request and reused afterwards.
     */
    private AlertDialog deleteDialog;
    /**
     * Type extra from the launching intent. A non-null value means the screen was opened to choose
     * an address, which is what lets returnAddress close it.
     */
    private String source;
    /**
     * Set when the delete dialog is shown and read by deleteAddress once the user confirms, so
     * these two steps must happen in that order.
     */
    private int deletePosition;

    /**
     * 选择收货地址返回前一个界面
     *
     * @param position
     */
    private void returnAddress(int position) {
        // With no source the user is only managing addresses, so nothing happens and the screen
        // stays open.
        if (source != null) {
            Intent intent = new Intent(context, AffirmPickUpGoodsActivity.class);
            // The chosen bean travels back under addressBean, and the caller must match result
            // code 1000 in its result handler.
            intent.putExtra(IntentKeys.addressBean, addresses.get(position));
            //setResult要在finish前面
            setResult(1000, intent);
            finish();
        }
    }


    /**
     * 设置某个地址为默认地址
     *
     * @param position（设置为默认地址索引）
     */
    private void setDefaultAddress(final int position) {
        Map<String, Object> params = new HashMap<>();
        // Only the address id is sent; the server applies the new default.
        params.put("addressId", addresses.get(position).getAddressId());
        HttpManager.getInstance().post(context, "设置中,请稍后...", true, "http://server.example/api/customer/address/updateUseStatus/", BaseResponse.class, params, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    BaseResponse baseResponse = (BaseResponse) data;
                    if (baseResponse.getStatus() == 1) {
                        // On success the local copy mirrors the server without reloading: every
                        // entry is set to "0", then the chosen one to "1", so exactly one address
                        // is marked. For example, with three addresses and position 2 the statuses
                        // become "0", "0", "1".
                        for (int i = 0; i < addresses.size(); i++) {
                            addresses.get(i).setUseStatus("0");
                        }
                        addresses.get(position).setUseStatus("1");
                        adapter.setNewData(addresses);
                        // In picking mode, a successful default change also closes the screen with
                        // that address.
                        returnAddress(position);
                    } else {
                        ToastUtils.showFailure(context, baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showToast(titleText, errorMsg);
            }
        });
    }


    /**
     * 获取收货地址
     */
    private void loadAddresses() {
        // Fetches with no parameters and no progress dialog, because the state layout and the
        // refresh header already show progress.
        HttpManager.getInstance().getWithParams(context, "", false, "http://server.example/api/customer/address/findCustomerAddressInfo/", ReceivingAddressDataBean.class, null, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                // Hides the loading view before deciding what to show, so a successful response
                // ends as either the list or the empty view.
                rlLoad.hideStateViews();
                if (data != null) {
                    ReceivingAddressDataBean dataBean = (ReceivingAddressDataBean) data;
                    if (dataBean.getStatus() == 1) {
                        // Clearing and then calling addAll keeps the same list instance that the
                        // adapter holds.
                        addresses.clear();
                        addresses.addAll(dataBean.getData().getObjects());
                        adapter.setNewData(addresses);
                    } else {
                        ToastUtils.showFailure(titleText, dataBean.getMessage());
                    }
                }
                // Runs whether or not the status was 1, so a failed or null response on an empty
                // list still shows the empty message.
                if (addresses == null || addresses.size() == 0) {
                    rlLoad.setStateLayout(12);
                    rlLoad.setEmptyContent("还未设置任何收货地址哦~", -1);
                }
                // Finishes refreshing when the d() check passes; the error path does the same.
                if (tlRefresh.d()) {
                    tlRefresh.finishRefreshing();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (tlRefresh.d()) {
                    tlRefresh.finishRefreshing();
                }
                // When entries are already shown, an error only raises a toast and the old list
                // stays visible. Otherwise the state layout switches, using a separate state when
                // the code equals HttpManager.errorCode.
                if (addresses != null && addresses.size() > 0) {
                    ToastUtils.showToast(rvReceivingAddress,errorMsg);
                } else {
                    if (HttpManager.errorCode == code) {
                        rlLoad.setStateLayout(14);
                    } else {
                        rlLoad.setStateLayout(13);
                    }
                }
            }
        });
    }

    /**
     * Confirmation before deleting. The positive button calls deleteAddress, which reads the
     * deletePosition the caller set.
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("确定删除地址吗？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteDialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteAddress();
                        }
                    }).create();
        }
        deleteDialog.show();
    }


    /**
     * 删除地址
     */
    private void deleteAddress() {
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", addresses.get(deletePosition).getAddressId());
        HttpManager.getInstance().post(context, "正在删除地址信息...", true, "http://server.example/api/customer/address/del/", BaseResponse.class, params, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    BaseResponse baseResponse = (BaseResponse) data;
                    if (baseResponse.getStatus() == 1) {
                        // Removes the entry locally instead of reloading, then refreshes the
                        // adapter with the same list.
                        addresses.remove(deletePosition);
                        adapter.setNewData(addresses);
                        ToastUtils.showSuccess(context, "删除成功");
                        // Deleting the last address switches to the same empty state that
                        // loadAddresses shows.
                        if (addresses == null || addresses.size() == 0) {
                            rlLoad.setStateLayout(12);
                            rlLoad.setEmptyContent("还未设置任何收货地址哦~", -1);
                        }
                    } else {
                        ToastUtils.showFailure(context, baseResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.showError(context, errorMsg);
            }
        });
    }


    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Read first so that returnAddress knows whether this is a picking session.
        source = getIntent().getStringExtra(IntentKeys.type);
        initTitleBar(false, "收货地址", null, null, 0, 0, null);
        addresses = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvReceivingAddress.setLayoutManager(manager);
        // The adapter receives the activity's own list, which is why later code changes addresses
        // in place rather than assigning a new list.
        adapter = new ReceivingAddressAdapter(R.layout.item_receiving_address, addresses);
        rvReceivingAddress.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_receiving_address;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Shows the loading state before the first request; loadAddresses later hides or replaces
        // it.
        rlLoad.setStateLayout(11);
        loadAddresses();
        RefreshHelper.setupRefresh(context, tlRefresh, new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadAddresses();
            }
        });
        llAdd.setOnClickListener(this);


        //设置适配器点击事件(内部条目控件等)
        adapter.setOperateListener(new OperateListener() {
            @Override
            public void onOperate(String event, int position, OperateType operateType) {
                // START_SET_ADDRESS returns at once. SET_ADDRESS returns at once if the entry is
                // already the default ("1") and otherwise asks the server first. EDIT and DELETE
                // act on the same position.
                switch (operateType) {
                    case START_SET_ADDRESS://直接返回前一个界面
                        returnAddress(position);
                        break;
                    case SET_ADDRESS:
                        if (addresses.get(position).getUseStatus().equals("1")) {
                            returnAddress(position);
                            return;
                        }
                        setDefaultAddress(position);
                        break;
                    case EDIT:
                        Intent intent = new Intent(context, EditReceivingAddressActivity.class);
                        // "edit" together with the bean lets the edit screen prefill its fields,
                        // whereas the add button sends "add" with no bean.
                        intent.putExtra(IntentKeys.type, "edit");
                        intent.putExtra(IntentKeys.addressBean, addresses.get(position));
                        startActivity(intent);
                        break;
                    case DELETE:
                        deletePosition = position;
                        showDeleteDialog();
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add:
                Intent intent = new Intent(context, EditReceivingAddressActivity.class);
                intent.putExtra(IntentKeys.type, "add");
                startActivity(intent);
                break;
        }
    }

    /**
     * A new intent delivered to this instance triggers a reload with the refresh header showing,
     * so changes made in the edit screen appear.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            tlRefresh.startRefresh();
            loadAddresses();
        }
    }


}
