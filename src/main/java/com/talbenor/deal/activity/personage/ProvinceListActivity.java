/*
 * Lists provinces and, on a tap, opens the next screen with the chosen province's code and name.
 * initViews reads the caller tag from the intent, attaches an adapter to an initially empty list,
 * and asks CityRequest to load into that list, adapter and load layout. onItemOperate opens
 * BankCardInfoActivity when the caller tag is "BankCardInfo" and otherwise opens CityListActivity
 * with the same tag.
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
import com.talbenor.deal.callback.ItemOperateCallback;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.bean.personage.CityBean;
import com.talbenor.deal.utils.NetworkUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.CityRequest;
import com.talbenor.deal.session.LoginNavigator;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;

public class ProvinceListActivity extends BaseActivity implements ItemOperateCallback {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;

    private CityListAdapter cityAdapter;

    /**
     * Shared with the adapter and handed to CityRequest, so the positions in onItemOperate index
     * into this list.
     */
    private ArrayList<CityBean> cities;
    private String fromPage;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        initTitleBar(false, "省份", null, null, 0, 0, null);
        fromPage = getIntent().getStringExtra(LoginNavigator.reserveKey);

        cities = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvData.setLayoutManager(layoutManager);
        cityAdapter = new CityListAdapter(context, cities);
        rvData.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);

        rlLoad.setStateLayout(11);
        // The list, adapter and load layout are all passed in so the request can update them
        // itself.
        CityRequest.getInstance().loadCities(context, "100000", cities, cityAdapter, rlLoad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void onItemOperate(View view, int position, OperateType operateType) {
        // While offline, taps only show a warning, and no next screen opens.
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showWarning(context, "网络异常,请检查网络是否连接");
            return;
        }
        if (fromPage.equals("BankCardInfo")){
            Intent intent = new Intent(context, BankCardInfoActivity.class);
            intent.putExtra(LoginNavigator.reserveKey, "province");
            intent.putExtra("provinceCode", cities.get(position).getCode());
            intent.putExtra("provinceName", cities.get(position).getFullName());
            startActivity(intent);
        }else {
            Intent intent = new Intent(context, CityListActivity.class);
            // This branch forwards the original tag unchanged, whereas the BankCardInfo branch
            // sends "province" in its place.
            intent.putExtra(LoginNavigator.reserveKey,fromPage);
            intent.putExtra("provinceCode", cities.get(position).getCode());
            intent.putExtra("provinceName", cities.get(position).getFullName());
            startActivity(intent);
        }

    }
}
