/*
 * Base screen for record queries. A header view holds a background image, four date-range chips,
 * start and end date fields with a shared date picker, a query button and a row of column titles;
 * a RecyclerView for results sits separately. initViews inflates the header, fills the chips with
 * today's date range and sets the layout managers. initListener then wires chip selection and
 * clicks, so it must run after initViews. Chip selection and the picker both write the shared
 * startDate and endDate strings, and the query button hands them to resetQuery. headView is
 * inflated here but never added to a parent in this class.
 */
package com.talbenor.deal.base;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airsaid.pickerviewlibrary.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.SelectedTypeAdapter;
import com.talbenor.deal.bean.personage.SelectedTypeBean;
import com.talbenor.deal.utils.DateUtils;
import com.talbenor.deal.utils.DisplayUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.MyRecycleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BaseRecordActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Inflated without a parent in initViews, so the root layout params of the header layout are
     * not applied.
     */
    protected View headView;
    ImageView photoView;
    MyRecycleView dateList;
    TextView startTimeView;
    TextView endTimeView;
    TextView queryView;
    LinearLayout itemLayout;
    protected TextView emptyView;

    private SelectedTypeAdapter typeAdapter;
    private ArrayList<SelectedTypeBean> typeList;

    /**
     * Dates come from DateUtils.getCurrentDate or from the picker's yyyy-MM-dd format. The picker
     * checks append " 00:00:00" to each date before comparing, so only the day matters.
     */
    protected String startDate;
    protected String endDate;
    protected String queryStart = "";
    protected String queryEnd = "";
    /**
     * Cleared back to empty by resetQuery.
     */
    protected String searchKey = "";
    protected String searchValue = "";

    @BindView(R.id.tv_content)
    protected TextView tvContent;

    @BindView(R.id.rv_data)
    protected RecyclerView rvData;

    /**
     * Never assigned in this class.
     */
    protected TextView tvTitle;

    private TimePickerView timePicker;
    private int pickerMode = 0; //0：开始时间 1：结束时间
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_record;
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        typeList = new ArrayList<>();
        headView = LayoutInflater.from(context).inflate(R.layout.layout_record_headview,null);
        photoView = (ImageView) headView.findViewById(R.id.iv_photo);
        dateList = (MyRecycleView) headView.findViewById(R.id.rv_date);
        startTimeView = (TextView) headView.findViewById(R.id.tv_start_time);
        endTimeView = (TextView) headView.findViewById(R.id.tv_end_time);
        queryView = (TextView) headView.findViewById(R.id.tv_query);
        itemLayout = (LinearLayout) headView.findViewById(R.id.ll_item);
        //初始化时间
        startDate = DateUtils.getInstance().getCurrentDate();
        // Both ends start on the same current date. The null checks leave the fields' layout text
        // in place if getCurrentDate returns null.
        endDate = startDate;
        if (startDate != null){
            startTimeView.setText(startDate);
        }
        if (endDate != null){
            endTimeView.setText(endDate);
        }
        // Four chips are built in a fixed order, and the click handler relies on it. Index 0
        // resets both ends to today, the last index unlocks manual dates, and indexes 1 and 2
        // carry negative day offsets that are applied to endDate.
        for (int i = 0; i < 4; i++){
            SelectedTypeBean bean = new SelectedTypeBean();
            switch (i){
                case 0:
                    bean.setTitle("当日");
                    break;
                case 1:
                    bean.setTitle("近三日");
                    bean.setDistanceDate(-3);
                    break;
                case 2:
                    bean.setTitle("近一周");
                    bean.setDistanceDate(-7);
                    break;
                case 3:
                    bean.setTitle("自定义");
                    bean.setDistanceDate(0);
                    break;
            }
            typeList.add(bean);
        }
        // A span of four puts all chips on a single row.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 4);
        dateList.setLayoutManager(gridlayoutmanager);
        typeAdapter = new SelectedTypeAdapter(R.layout.item_save_way_price,typeList);
        dateList.setAdapter(typeAdapter);
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(context);
        rvData.setLayoutManager(linearlayoutmanager);
    }

    //设置头部背景图
    protected void setPhotoRes(int photoDrawable){
        photoView.setImageResource(photoDrawable);
    }


    @Override
    public void initListener() {
        super.initListener();
        // Selecting a chip only updates dates and field state; it does not run a query until the
        // query button is tapped.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SelectedTypeBean>() {
            @Override
            public void onItemClick(BaseQuickAdapter<SelectedTypeBean, ? extends BaseViewHolder> adapter, View view, int position) {
                // selectedPosition drives the highlight; refreshing the whole list clears the old
                // highlight.
                typeAdapter.selectedPosition = position;
                typeAdapter.notifyDataSetChanged();
                // Only the last chip enables both date fields. Every other chip disables them, and
                // a disabled view does not fire its click listener, so the picker cannot open from
                // them.
                if (position == typeList.size() -1){
                    startTimeView.setEnabled(true);
                    endTimeView.setEnabled(true);
                    startTimeView.setBackgroundResource(R.drawable.et_password);
                    endTimeView.setBackgroundResource(R.drawable.et_password);
                }else {
                    startTimeView.setEnabled(false);
                    endTimeView.setEnabled(false);
                    startTimeView.setBackgroundColor(Color.parseColor("#EBEBE4"));
                    endTimeView.setBackgroundColor(Color.parseColor("#EBEBE4"));
                    if (position == 0){
                        startDate = DateUtils.getInstance().getCurrentDate();
                        endDate = startDate;
                        startTimeView.setText(startDate);
                        endTimeView.setText(endDate);
                    }else {
                        // The offset counts back from the current endDate, not from today. For
                        // example, after a custom end date, chip 2 sets startDate to
                        // getOffsetDate(endDate, -7) and leaves endDate as it is.
                        startDate = DateUtils.getInstance().getOffsetDate(endDate,typeList.get(position).getDistanceDate());
                        startTimeView.setText(startDate);
                    }
                }
            }
        });

        queryView.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The same handler serves three views. pickerMode records which date field opened the
        // picker, because the picker's listener reads it later.
        switch (v.getId()){
            case R.id.tv_start_time:
                pickerMode = 0;
                showTimePicker();
                break;
            case R.id.tv_end_time:
                pickerMode = 1;
                showTimePicker();
                break;
            case R.id.tv_query:
                //再次初始化
                resetQuery(startDate,endDate);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Back closes an open picker first and finishes the activity otherwise. false is
            // returned for every key, and super is never called.
            if (timePicker != null && timePicker.isShowing()){
                timePicker.dismiss();
            }else {
                finish();
            }
        }
        return false;
    }

    private void showTimePicker(){
        // The picker is built once and reused for both fields; its listener checks pickerMode at
        // selection time to decide which date to update.
        if (timePicker == null){
            timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            timePicker.setTitle("时间选择");
            timePicker.setTitleSize(5.0f);
            timePicker.setTitleColor(Color.parseColor("#666666"));
            timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    //返回的时间
                    String selectedTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                    if (pickerMode == 0){
                        // A negative compareDate result shows a toast and leaves startDate and its
                        // field unchanged.
                        if (DateUtils.getInstance().compareDate(endDate + " 00:00:00", selectedTime + " 00:00:00") < 0){
                            ToastUtils.showToast(titleText,"开始时间不能大于结束时间");
                        }else {
                            startDate = selectedTime;
                            startTimeView.setText(selectedTime);
                        }
                    }else {
                        // A new end date must pass two checks, first against today and then
                        // against startDate. Only when both pass are endDate and its field
                        // updated.
                        if (DateUtils.getInstance().compareDate(DateUtils.getInstance().getCurrentDate() + " 00:00:00",selectedTime + " 00:00:00") < 0){
                            ToastUtils.showToast(titleText,"结束时间不能大于当前时间");
                        }else if (DateUtils.getInstance().compareDate(startDate + " 00:00:00",selectedTime + " 00:00:00") > 0){
                            ToastUtils.showToast(titleText,"结束时间不能小于开始时间");
                        }else {
                            endDate = selectedTime;
                            endTimeView.setText(selectedTime);
                        }
                    }
                }
            });
        }
        timePicker.show();
    }

    /**
     * Resets the search fields and sets pageNo back to 0. start and end are not read in this
     * version.
     */
    protected void resetQuery(String start, String end){
        searchKey = "";
        searchValue = "";
        pageNo = 0;
    }


    protected void updateEmptyView(ArrayList<?> mDatas, String content) {
        // A null or empty list shows tvContent with the given message. Otherwise tvContent is
        // hidden, but only if it is currently shown.
        if (mDatas == null || mDatas.size() == 0) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            if (tvContent.isShown()) {
                tvContent.setVisibility(View.GONE);
            }
        }
    }

    //添加字段
    protected void addColumns(String[] columns){
        // Each column gets an equal share of the screen width by integer division. For example, a
        // width of 1080 with 4 titles gives 270 each; with 7 titles it gives 154 each, and 2 are
        // left over. An empty array divides by zero.
        int columnWidth = DisplayUtils.getScreenWidth(context) / columns.length;
        for (int i = 0; i < columns.length; i++){
            TextView column = new TextView(context);
            column.setTextSize(12);
            column.setTextColor(Color.parseColor("#333333"));
            column.setGravity(Gravity.CENTER);
            column.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            column.setText(columns[i]);
            // Columns are appended, so a second call adds a second set after the first.
            itemLayout.addView(column);
        }
    }

    //page
    protected int pageNo = 0;
    protected int pageSize = 15;
    protected boolean hasMore = true;
}
