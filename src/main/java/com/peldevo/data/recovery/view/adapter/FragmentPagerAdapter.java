/*
 * Gives ViewPager2 its pages from a list that the caller supplies. The list is kept by reference,
 * so its size at each getItemCount call sets the number of pages.
 */
package com.peldevo.data.recovery.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的页面适配器: page i shows the i-th fragment of the given list.
 */
public class FragmentPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public FragmentPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 passes positions from 0 to getItemCount() - 1, so the list index never goes
        // out of range.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
