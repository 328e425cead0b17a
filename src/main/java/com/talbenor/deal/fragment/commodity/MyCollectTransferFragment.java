/*
 * Shows the transfers the user received in a list and lets the user answer one with a check code.
 * Data arrives through onEventReceived, which swaps the adapter's list and toggles the empty hint.
 * That depends on initView having run first, because initView binds the views and creates the
 * adapter the other methods use. Tapping a row's action stores its index, opens one shared
 * InputCodeDialog, and passes the entered code to submitBidding. submitBidding posts the code and,
 * on status 1, updates that row in place.
 */
package com.talbenor.deal.fragment.commodity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.commodity.MyCollectTransferAdapter;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.commodity.TransferBean;
import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.callback.OperateCallback;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.InputCodeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我接收的交易
 */
public class MyCollectTransferFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    private MyCollectTransferAdapter adapter;
    private ArrayList<TransferBean> transferList;
    private InputCodeDialog inputDialog;
    /**
     * Index of the row whose dialog is open. It is a field rather than a captured value because
     * the dialog and its callback are built once and reused for every row.
     */
    private int selectedPosition;
    int itemHeight;
    int rvMinHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_collect_transfer;
    }

    @Override
    public void onEventReceived(int type, String message, Object result) {
        super.onEventReceived(type, message, result);
        // When the base class's keptUntilViewMade reports true, nothing below runs, so the adapter
        // and hint are left untouched.
        if (keptUntilViewMade(type, message, result)) {
            return;
        }
        if (result != null) {
            // A non-null result must be an ArrayList of TransferBean, or this cast throws
            // ClassCastException. A null result keeps the previous list.
            transferList = (ArrayList<TransferBean>) result;
            adapter.setNewData(transferList);
        }
        // The hint checks the current list, not just the new result: a null result with an already
        // empty list still shows the message.
        if (transferList == null || transferList.size() == 0) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(message);
        } else {
            if (tvHint.getVisibility() == View.VISIBLE)
                tvHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        transferList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvData.setLayoutManager(manager);
        adapter = new MyCollectTransferAdapter(R.layout.item_my_send_transfer, transferList);
        rvData.setAdapter(adapter);
        // Measuring is deferred 500 ms because llItem reports a measured height of 0 before its
        // first layout pass.
        llItem.postDelayed(new Runnable() {
            @Override
            public void run() {
                // list fills the screen below the status bar and three header-row heights
                itemHeight = llItem.getMeasuredHeight();
                // Example: a 1920 px screen, a 72 px status bar and a 120 px row give 1920 - (72 +
                // 360) = 1488 px.
                rvMinHeight = DisplayUtils.getScreenHeight(context) - (DisplayUtils.getStatusBarHeight(context) + itemHeight * 3);
                rvData.setMinimumHeight(rvMinHeight);
            }
        }, 500);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOperateListener(new OperateListener() {
            @Override
            public void onOperate(String message, int position, com.talbenor.deal.bean.event.OperateType type) {
                selectedPosition = position;
                // The dialog is built only on first use. Later taps reuse it, and its callback
                // reads selectedPosition only when the code is confirmed.
                if (inputDialog == null) {
                    inputDialog = new InputCodeDialog(context);
                    inputDialog.setData("请输入校验码", "取消", "确定", new OperateCallback() {
                        @Override
                        public void onOperate(String result, int position, OperateType type) {
                            submitBidding(result);
                        }
                    });
                    inputDialog.buildDialog();
                }
                inputDialog.show();
            }
        });
    }

    private void submitBidding(String inputCode) {
        Map<String, Object> params = new HashMap<>();
        // Reads the row chosen when the dialog opened. The bean is captured so the reply updates
        // that same object even if transferList is replaced meanwhile.
        final TransferBean transfer = transferList.get(selectedPosition);
        params.put("orderid", transfer.getDirectiontransferid());
        params.put("checkcode", inputCode);

        HttpManager.getInstance().post(context, "应价中,请稍后...", true, "https://server.example/api/order/directionpending/bidding/", BaseResponse.class, params, new RequestCallback() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showWarning(context, msg);
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseResponse response = (BaseResponse) result;
                    // Only status 1 counts as success. Any other status shows the server's message
                    // and leaves the row unchanged.
                    if (response.getStatus() == 1) {
                        ToastUtils.showSuccess(context, "应价成功");
                        // Sets state "1" on the bean in place, then setNewData redraws the list so
                        // the row shows its new state.
                        transfer.setState("1");
                        adapter.setNewData(transferList);
                    } else {
                        ToastUtils.showError(context, response.getMessage());
                    }
                }
            }
        });
    }
}
