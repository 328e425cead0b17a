/*
 * Lists the districts of one city and, on a tap, opens the receiving-address editor with the
 * province, the city and the chosen district. The province and city codes and names arrive as
 * Intent extras and are only passed through. cityCode also picks which districts CityRequest loads
 * into the list that the adapter shows.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.personage.CityListAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.bean.personage.CityBean;
import com.talbenor.deal.callback.ItemOperateCallback;
import com.talbenor.deal.http.CityRequest;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.utils.NetworkUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;

/**
 * 区县列表 页面
 */
public class AreaListActivity extends BaseActivity implements ItemOperateCallback {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;

    /**
     * Read from and forwarded unchanged under LoginNavigator.reserveKey, so the next screen gets
     * the same value this one was opened with.
     */
    private String entryType;//标识作用 用于获取页面传递的参数（类型 bundle的key）
    private String provinceCode, provinceName, cityName, cityCode;

    /**
     * The adapter and the click handler share this list, so a clicked position indexes the very
     * list on screen.
     */
    private ArrayList<CityBean> cities;
    private CityListAdapter adapter;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        entryType = intent.getStringExtra(LoginNavigator.reserveKey);
        provinceCode = intent.getStringExtra("provinceCode");
        provinceName = intent.getStringExtra("provinceName");
        cityCode = intent.getStringExtra("cityCode");
        cityName = intent.getStringExtra("cityName");
        initTitleBar(false, "地区", null, null,
                0, 0, null);
        cities = new ArrayList<>();
        adapter = new CityListAdapter(context, cities);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rvData.setLayoutManager(manager);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rlLoad.setStateLayout(11);

        // 加载区县列表
        CityRequest.getInstance().loadCities(context, cityCode, cities, adapter, rlLoad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    /**
     * 区县item的点击
     * @param position 点击区县在集合中的下标
     * @param type 点击时的事件
     */
    @Override
    public void onItemOperate(View view, int position, OperateType type) {
        // With no network, a tap only shows a warning and no screen is opened; type and view are
        // not used.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showWarning(context, "网络异常,请检查网络是否连接");
            return;
        }
        Intent intent = new Intent(context, EditReceivingAddressActivity.class);
        intent.putExtra(LoginNavigator.reserveKey, entryType);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityCode", cityCode);
        // Adds the tapped district's full name and code to the extras carried over from this
        // screen.
        intent.putExtra("areaName", cities.get(position).getFullName());
        intent.putExtra("areaCode", cities.get(position).getCode());
        startActivity(intent);
    }
}
