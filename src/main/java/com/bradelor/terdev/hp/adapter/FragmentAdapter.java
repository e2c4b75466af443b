/*
 * Supplies a FragmentPagerAdapter with fragments from a list and a page title per index from a
 * parallel array. The page count is the number of titles, so the fragment list must hold at least
 * as many entries as tabTitles.
 */
package com.bradelor.terdev.hp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> list_fragment;
    private String[] tabTitles;

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> list_fragment, String[] tabTitles) {
        super(fm);
        this.list_fragment = list_fragment;
        this.tabTitles = tabTitles;
    }


    @Override
    public Fragment getItem(int i) {
        return list_fragment.get(i);
    }

    @Override
    public int getCount() {
        // A fragment list longer than tabTitles has its extra entries never shown, since the count
        // comes only from the titles.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return tabTitles[i];
    }

}
