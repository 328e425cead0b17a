/*
 * Popup showing a title and a list of strings, built on BasePopup. initView finds the views and
 * wires row clicks. setData fills the title and list and keeps the list, so callers can map a
 * clicked position back to its string through getDataList.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BasePopup;

import java.util.List;

/**
 * 选项列表弹窗
 */
public class SideDialog extends BasePopup {
    private LinearLayout rootLayout;
    private TextView titleView;
    private ListView listView;
    private List<String> dataList;

    public SideDialog(Context context, View anchorView) {
        super(context, anchorView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_side;
    }

    @Override
    public void initView(View contentView) {
        rootLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        listView = (ListView) contentView.findViewById(R.id.lv_data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes before notifying, so the listener runs with the popup already dismissed.
                dismiss();
                if (listener != null) {
                    // The tapped row view and its position go to the listener from BasePopup;
                    // position indexes the list passed to setData.
                    listener.onOperate(view, position, null);
                }
            }
        });
    }

    /**
     * Writes to titleView and listView, so initView must have run first; each call sets a fresh
     * adapter.
     */
    public void setData(List<String> list, String title) {
        dataList = list;
        titleView.setText(title);
        // Rows use the platform's single-line item layout, one string per row in list order.
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, list));
    }

    public List<String> getDataList() {
        return dataList;
    }

    @Override
    public View getPopupView() {
        return rootLayout;
    }
}
