/*
 * Lists the cities of one province and passes the chosen one on. initViews reads the source,
 * province code and name from the intent, connects an empty cityList to CityListAdapter and hands
 * both, with the load layout, to CityRequest.loadCities for that province code. A tapped row goes
 * back to BankCardInfoActivity with the city's full name when source is "BankCardInfo", and
 * otherwise continues to AreaListActivity with the province and city details.
 */
package com.talbenor.deal.activity.personage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.constant.IntentKeys;
import com.talbenor.deal.adapter.personage.CityListAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.enums.OperateType;
import com.talbenor.deal.bean.personage.CityBean;
import com.talbenor.deal.callback.ItemOperateCallback;
import com.talbenor.deal.utils.NetworkUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.http.CityRequest;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;

public class CityListActivity extends BaseActivity implements ItemOperateCallback {
    @BindView(R.id.rl_load)
    LoadDataLayout rlLoad;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Shared with the adapter; loadCities fills it, and tapped row positions index into it.
     */
    private ArrayList<CityBean> cityList;
    private CityListAdapter cityAdapter;
    /**
     * Decides where a tapped city leads.
     */
    private String source;
    private String provinceName;
    private String provinceCode;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        source = intent.getStringExtra(IntentKeys.SOURCE);
        provinceCode = intent.getStringExtra("provinceCode");
        provinceName = intent.getStringExtra("provinceName");

        initTitleBar(false,"",null,null, 0,0 ,null);

        cityList = new ArrayList<>();
        cityAdapter = new CityListAdapter(context, cityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvData.setLayoutManager(linearLayoutManager);
        rvData.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(this);

        rlLoad.setStateLayout(11);
        CityRequest.getInstance().loadCities(context,provinceCode,cityList,cityAdapter,rlLoad);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }


    @Override
    public void onItemOperate(View view, int position, OperateType type) {
        // Without a network nothing is opened; only a tip is shown.
        if(!NetworkUtils.isNetworkAvailable(context)){
            ToastUtils.showNetworkTip(context,"");
        }else if(source.equals("BankCardInfo")){
            Intent intent = new Intent(context,BankCardInfoActivity.class);
            // Source "city" makes BankCardInfoActivity treat the extras as a city choice in
            // onNewIntent.
            intent.putExtra(IntentKeys.SOURCE,"city");
            intent.putExtra("cityName",cityList.get(position).getFullName());
            startActivity(intent);
        }else {
            // Other callers continue to the area level, with their source and province data
            // forwarded unchanged along with the city's name and code.
            Intent intent = new Intent(context, AreaListActivity.class);
            intent.putExtra(IntentKeys.SOURCE,source);
            intent.putExtra("provinceCode",provinceCode);
            intent.putExtra("provinceName",provinceName);
            intent.putExtra("cityName",cityList.get(position).getFullName());
            intent.putExtra("cityCode",cityList.get(position).getCode());
            startActivity(intent);
        }
    }
}
