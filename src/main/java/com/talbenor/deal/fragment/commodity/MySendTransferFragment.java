/*
 * Lists the transfers the user sent and lets the user cancel one after confirming. onEventReceived
 * replaces the adapter's data and shows or hides the empty hint, relying on initView having bound
 * the views and made the adapter. A row's action stores its index and opens a single AlertDialog.
 * The dialog's confirm button passes that index to cancelTransfer, which posts the order id and,
 * when the server answers with status 1, marks the row and redraws the list.
 */
package com.talbenor.deal.fragment.commodity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.commodity.MySendTransferAdapter;
import com.talbenor.deal.base.BaseFragment;
import com.talbenor.deal.base.BaseResponse;
import com.talbenor.deal.bean.commodity.TransferBean;
import com.talbenor.deal.bean.event.OperateType;
import com.talbenor.deal.callback.OperateListener;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我发出的交易
 */
public class MySendTransferFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    private MySendTransferAdapter adapter;
    private ArrayList<TransferBean> transferList;
    private AlertDialog cancelDialog;
    /**
     * Set on each tap and read by the confirm button. This is needed because that button's
     * listener is created once with the dialog and cannot capture later positions.
     */
    private int selectedPosition;
    int itemHeight;
    int rvMinHeight;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_send_transfer;
    }

    @Override
    public void onEventReceived(int type, String message, Object result) {
        super.onEventReceived(type, message, result);
        // Returns early when the base class's keptUntilViewMade reports true, leaving the list and
        // hint unchanged.
        if (keptUntilViewMade(type, message, result)) {
            return;
        }
        if (result != null) {
            // The cast assumes the event carries an ArrayList of TransferBean. A null result skips
            // the swap and keeps what was shown.
            transferList = (ArrayList<TransferBean>) result;
            adapter.setNewData(transferList);
        }
        // Example: a first event with a null result leaves the empty list from initView, so the
        // hint appears with the event's message.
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
        // The adapter shows the list passed here until onEventReceived or cancelTransfer hands it
        // one through setNewData.
        adapter = new MySendTransferAdapter(R.layout.item_my_send_transfer, transferList);
        rvData.setAdapter(adapter);
        // Waits 500 ms so llItem has been laid out. Read earlier, its measured height is 0, and
        // the minimum would be the full screen minus the status bar.
        llItem.postDelayed(new Runnable() {
            @Override
            public void run() {
                // list fills the screen below the status bar and three header-row heights
                itemHeight = llItem.getMeasuredHeight();
                // Example: a 2340 px screen, a 90 px status bar and a 150 px row give 2340 - (90 +
                // 450) = 1800 px minimum height.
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
            public void onOperate(String message, final int position, OperateType type) {
                selectedPosition = position;
                // Built lazily on the first tap; every later tap shows this same dialog.
                if (cancelDialog == null) {
                    cancelDialog = new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage("您确定取消此笔交易？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelDialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelDialog.dismiss();
                                    // Dismisses first, then sends the request using the index
                                    // stored by the latest tap.
                                    cancelTransfer(selectedPosition);
                                }
                            })
                            .create();
                }
                cancelDialog.show();
            }
        });
    }

    private void cancelTransfer(final int position) {
        Map<String, Object> params = new HashMap<>();
        // The bean is held before the request so the success branch changes the row that was
        // confirmed, regardless of later list swaps.
        final TransferBean transfer = transferList.get(position);
        params.put("orderid", transfer.getDirectiontransferid());

        HttpManager.getInstance().post(context, "正在取消此笔交易...", true, "http://server.example/api/order/directionpending/cancel/", BaseResponse.class, params, new RequestCallback() {
            @Override
            public void onError(int code, String msg) {
                ToastUtils.showWarning(context, msg);
            }

            @Override
            public void onSuccess(Object result) {
                if (result != null) {
                    BaseResponse response = (BaseResponse) result;
                    // Status 1 is the only success. Other statuses show the server message and
                    // keep the row as it was, and request errors show a warning.
                    if (response.getStatus() == 1) {
                        ToastUtils.showSuccess(context, "交易取消成功");
                        // Sets state "2" on the bean in place; setNewData then redraws the rows
                        // from the same list.
                        transfer.setState("2");
                        adapter.setNewData(transferList);
                    } else {
                        ToastUtils.showError(context, response.getMessage());
                    }
                }
            }
        });
    }
}
