/*
 * Shows pick-up records in five tabs, each a separate fragment, paged by a ViewPager linked to a
 * TabLayout. initViews builds the title list and the fragment list in matching order and hands
 * both to FragmentTabAdapter. updateTabStatus lets callers refresh one tab by a string key,
 * calling that fragment's onEventReceived.
 */
package com.talbenor.deal.activity.personage;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.tab.FragmentTabAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.fragment.personage.AllPickUpGoodsFragment;
import com.talbenor.deal.fragment.personage.ClosePickUpGoodsFragment;
import com.talbenor.deal.fragment.personage.DonePickUpGoodsFragment;
import com.talbenor.deal.fragment.personage.DropShippingPickUpGoodsFragment;
import com.talbenor.deal.fragment.personage.WaitForReceivingPickUpGoodsFragment;

import java.util.ArrayList;

public class PickUpGoodsRecordActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_commodity)
    ViewPager vpCommodity;

    /**
     * Tab titles: index i labels fragments.get(i), so both lists must be kept in the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter pagerAdapter;
    private AllPickUpGoodsFragment allFragment;
    private DropShippingPickUpGoodsFragment dropShippingFragment;
    private WaitForReceivingPickUpGoodsFragment waitForReceivingFragment;
    private DonePickUpGoodsFragment doneFragment;
    private ClosePickUpGoodsFragment closeFragment;

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar(false, "提货记录", null, null, 0, 0, null);
        ButterKnife.bind(this);
        titles.add("全部");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        titles.add("已关闭");

        fragments = new ArrayList<>();
        // Fragment references are kept so updateTabStatus can reach each tab directly.
        allFragment = new AllPickUpGoodsFragment();
        dropShippingFragment = new DropShippingPickUpGoodsFragment();
        waitForReceivingFragment = new WaitForReceivingPickUpGoodsFragment();
        doneFragment = new DonePickUpGoodsFragment();
        closeFragment = new ClosePickUpGoodsFragment();
        fragments.add(allFragment);
        fragments.add(dropShippingFragment);
        fragments.add(waitForReceivingFragment);
        fragments.add(doneFragment);
        fragments.add(closeFragment);


        // The adapter pairs titles and fragments by position. setupWithViewPager then builds the
        // tabs from the adapter's titles, so it must run after setAdapter.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), titles, fragments);
        vpCommodity.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpCommodity);
    }

    /**
     * The keys "all", "dropShipping", "wait", "done" and "close" each refresh one fragment, and
     * any other string matches no case and refreshes nothing. The argument must be a String,
     * because it is cast before the switch.
     */
    public void updateTabStatus(Object obj) {
        // BaseActivity's onEvent sees the object before any tab is refreshed.
        super.onEvent(obj);
        String type = (String) obj;
        switch (type) {
            case "all":
                allFragment.onEventReceived(0, null, null);
                break;
            case "done":
                doneFragment.onEventReceived(0, null, null);
                break;
            case "wait":
                waitForReceivingFragment.onEventReceived(0, null, null);
                break;
            case "dropShipping":
                dropShippingFragment.onEventReceived(0, null, null);
                break;
            case "close":
                closeFragment.onEventReceived(0, null, null);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_goods_record;
    }
}
