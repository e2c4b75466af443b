/*
 * Hosts two fragments in a swipeable pager with tabs: the data view first and the map view second.
 * It makes no requests itself; all content comes from the fragments.
 */
package com.bradelor.terdev.hp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradelor.terdev.hp.BaseActivity;
import com.bradelor.terdev.hp.R;
import com.bradelor.terdev.hp.adapter.FragmentAdapter;
import com.bradelor.terdev.hp.fragment.MainFragmentI;
import com.bradelor.terdev.hp.fragment.MainFragmentII;

import java.util.ArrayList;

/**
 * @Description: 机构监测: the dashboard (MainFragmentI) and the map (MainFragmentII) in two tabs.
 */
public class OrgMainActivity extends BaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_org_main;
    }

    @Override
    public String getActivityName() {
        return "机构监测";
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        ViewPager viewpager = view.findViewById(R.id.viewpager);
        TabLayout tablayout = view.findViewById(R.id.tablayout);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragmentI());
        fragments.add(new MainFragmentII());
        // The title array pairs with the fragment list by index, so "数据" labels MainFragmentI and
        // "地图" labels MainFragmentII; adding a page means extending both in step.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"数据", "地图"}));
        // Links the tabs to the pager, so the tab labels come from the adapter and tapping a tab
        // switches pages.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
