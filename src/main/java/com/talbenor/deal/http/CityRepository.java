/*
 * Fetches the child regions of a parent code from the region endpoint and pushes them into a
 * caller-owned list and a CityListAdapter, while moving a LoadDataLayout between loading, error
 * and content states. A lazily created singleton is the entry point. loadCities hands HttpManager
 * a RequestCallback whose onSuccess either fills the data or routes failures into onError. onError
 * then picks an error state and installs a retry listener that calls loadCities again with the
 * same arguments.
 */
package com.talbenor.deal.http;

import android.content.Context;

import com.talbenor.deal.adapter.personage.CityListAdapter;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.bean.personage.CityBean;
import com.talbenor.deal.bean.personage.CityDataBean;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.load.LoadDataLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视图 与 model 层之间的 中间人
 */

public class CityRepository {

    /**
     * 单例
     */
    private static CityRepository instance;
    /**
     * Creates the instance on first call, and the second null check inside the lock stops two
     * racing threads from each building one.
     */
    public static CityRepository getInstance() {
        if (instance == null) {
            synchronized (CityRepository.class) {
                if (instance == null) {
                    instance = new CityRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取城市列表
     * @param context ctx
     * @param parentCode 父城市code
     * @param cities 城市
     * @param adapter 适配器
     * @param dataLayout 状态布局
     */
    public void loadCities(final Context context, final String parentCode, final ArrayList<CityBean> cities,
                                 final CityListAdapter adapter, final LoadDataLayout dataLayout){
        Map<String, Object> map = new HashMap<>();
        map.put("parentCode",parentCode);
        HttpManager.getInstance().getWithParams(context, "正在获取数据...", false,
                "http://trade.example/api/setting/region/findRegion/",
                CityDataBean.class, map, new RequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object != null) {
                            CityDataBean dataBean = (CityDataBean) object;
                            if (dataBean.getStatus() == 1) {
                                // Appends rather than replaces, so a later call with another
                                // parentCode leaves earlier entries in cities, while the adapter
                                // receives only this page.
                                cities.addAll(dataBean.getData().getObjects());
                                adapter.setCities(dataBean.getData().getObjects());
                                dataLayout.hideStateViews();
                            } else {
                                ToastUtils.showError(context, dataBean.getMessage());
                                // Any status other than 1 counts as failure: the server message is
                                // shown, then onError is reused with code 610 so the error state
                                // and retry listener are set just as for a transport failure.
                                onError(610, dataBean.getMessage());
                            }
                        } else {
                            onError(610, null);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Only HttpManager.errorCode selects state 14. Every other code, including
                        // the 610 passed from onSuccess, selects 13.
                        if (errorCode == HttpManager.errorCode) {
                            dataLayout.setStateLayout(14);
                        } else {
                            dataLayout.setStateLayout(13);
                        }
                        dataLayout.setOnLoadDataClickListener(new LoadDataLayout.LoadDataClickListener() {
                            @Override
                            public void onRetry() {
                                // Switches to state 11 before re-requesting with the original
                                // arguments, so the retry goes back through this same callback
                                // chain.
                                dataLayout.setStateLayout(11);
                                loadCities(context, parentCode, cities, adapter, dataLayout);
                            }
                        });
                    }
                });
    }

}
