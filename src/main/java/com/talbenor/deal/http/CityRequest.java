/*
 * Loads the regions under a parent code and feeds them to a list screen. A GET carrying the code
 * as a parameter goes through HttpManager. A status of 1 fills the caller's list and adapter and
 * hides the state views. Any other outcome goes to the callback's own onError, which sets a state
 * layout and installs a retry that repeats the call with the same arguments.
 */
package com.talbenor.deal.http;

import android.content.Context;

import com.talbenor.deal.adapter.personage.CityListAdapter;
import com.talbenor.deal.bean.personage.CityBean;
import com.talbenor.deal.bean.personage.CityDataBean;
import com.talbenor.deal.callback.HttpCallback;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CityRequest {

    private static CityRequest instance;

    /**
     * 获取单例
     */
    public static CityRequest getInstance() {
        if (instance == null) {
            synchronized (CityRequest.class) {
                if (instance == null) {
                    instance = new CityRequest();
                }
            }
        }
        return instance;
    }

    /**
     * 按parentCode获取城市列表
     */
    public void loadCities(Context context, String parentCode, ArrayList<CityBean> citiesList, CityListAdapter adapter, LoadDataLayout layout) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentCode", parentCode);
        HttpManager.getInstance().getWithParams(context, "正在获取数据...", false, "http://api.example/api/setting/region/findRegion/", CityDataBean.class, map, new HttpCallback() {

            @Override
            public void onSuccess(Object object) {
                // JsonUtil yields null for an unparsable body, so a null here is handled like a
                // failed status and routed to onError with 610.
                if (object != null) {
                    CityDataBean bean = (CityDataBean) object;
                    if (bean.getStatus() == 1) {
                        // Appends rather than replaces, so entries from earlier successful calls
                        // on the same list stay in it.
                        citiesList.addAll(bean.getData().getObjects());
                        adapter.setCities(bean.getData().getObjects());
                        layout.hideStateViews();
                    } else {
                        ToastUtils.showToast(context, bean.getMessage());
                        onError(610, bean.getMessage());
                    }
                } else {
                    onError(610, null);
                }
            }

            @Override
            public void onError(int status, String error) {
                // errorCode is HttpManager's shared static. With no response, handleFailure stores
                // and passes 600, so that case matches. A timeout passes 500 against a stored 700,
                // and the 610 calls here match neither, so both end in state 13.
                if (status == HttpManager.errorCode) {
                    // 网络异常
                    layout.setStateLayout(14);
                } else {
                    layout.setStateLayout(13);
                }
                layout.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                    @Override
                    public void onRetry() {//重试加载数据的时候调用,进行网络请求，获取数据
                        loadCities(context, parentCode,citiesList, adapter, layout);
                    }
                });
            }
        });
    }
}
