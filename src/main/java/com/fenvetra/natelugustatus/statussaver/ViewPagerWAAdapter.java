/*
 * Keeps two parallel lists that addTabs grows together, so one position picks both a page and its
 * title. Pages must be added before the adapter is set on a pager, since the page count is read
 * from these lists.
 */
package com.fenvetra.natelugustatus.statussaver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages in the order of the addTabs calls, each with its tab title; only the shown page is resumed,
 * so a page that reloads in onResume does so when it is shown.
 */
public class ViewPagerWAAdapter extends FragmentPagerAdapter {
    /**
     * Entry i here pairs with entry i of titles, and nothing removes entries.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerWAAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addTabs(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
