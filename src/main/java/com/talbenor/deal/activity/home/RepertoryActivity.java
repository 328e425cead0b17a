/*
 * Shows two tabs in a ViewPager, one holding a RepertoryFragment and one an EntryOrdersFragment.
 * initViews fills a titles list and a fragments list in matching order. It hands both lists to
 * TabPagerAdapter and then ties the TabLayout to the pager.
 */
package com.talbenor.deal.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.adapter.pager.TabPagerAdapter;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.fragment.home.EntryOrdersFragment;
import com.talbenor.deal.fragment.home.RepertoryFragment;

import java.util.ArrayList;

public class RepertoryActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_commodity)
    ViewPager vpCommodity;


    private RepertoryFragment repertoryFragment;
    private EntryOrdersFragment entryOrdersFragment;

    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Created with the activity, so every call to initViews appends both titles again.
     */
    private ArrayList<String> titles = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        initTitleBar(false, "\u5e93\u5b58", null, null, 0, 0, null);
        titles.add("\u5e93\u5b58");
        titles.add("\u5f53\u65e5\u6302\u5355");
        fragments = new ArrayList<>();
        repertoryFragment = new RepertoryFragment();
        entryOrdersFragment = new EntryOrdersFragment();
        // Added in the same order as the titles above, since each title and fragment are paired by
        // index.
        fragments.add(repertoryFragment);
        fragments.add(entryOrdersFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpCommodity.setAdapter(pagerAdapter);
        // Called after setAdapter, so the TabLayout is built from a pager that already has its
        // pages.
        tabLayout.setupWithViewPager(vpCommodity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_repertory;
    }
}
