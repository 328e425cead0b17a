/*
 * Hosts a tabbed pager with a single page, the all-commodities list. initView binds the views,
 * builds a title list and a fragment list that match by index, and gives both to a tab adapter
 * that uses the child fragment manager. It then links the tab layout to the pager so that tabs
 * follow the pages.
 */
package com.talbenor.deal.fragment.commodity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.tab.FragmentTabAdapter;
import com.talbenor.deal.base.BaseFragment;

import java.util.ArrayList;

/**
 * 商品
 */

public class CommodityFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_commodity)
    ViewPager vpCommodity;
    Unbinder unbinder;

    private AllCommodityFragment allCommodityFragment;//全部商品

    /**
     * Titles and fragments match by index, so a new page needs an entry in both lists.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this, rootView);

        titles.add("全部商品");
        fragments = new ArrayList<>();
        allCommodityFragment = new AllCommodityFragment();
        fragments.add(allCommodityFragment);
        // The child fragment manager ties the pages' lifecycles to this fragment.
        adapter = new FragmentTabAdapter(getChildFragmentManager(), titles, fragments);
        vpCommodity.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpCommodity);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }
}
