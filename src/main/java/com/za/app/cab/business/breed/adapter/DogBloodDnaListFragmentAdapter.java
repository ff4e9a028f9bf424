package com.za.app.cab.business.breed.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.za.app.cab.business.breed.fragment.DogBloodListFragment;
import com.za.app.cab.business.breed.fragment.DogDnaListFragment;

import java.util.List;

/**
 * The two pages of the DNA management screen: page 0 the blood-sample list (DogBloodListFragment),
 * page 1 the DNA list (DogDnaListFragment), titled by the given titles.
 */
public class DogBloodDnaListFragmentAdapter extends FragmentPagerAdapter {

    private final List<String> titles;

    public DogBloodDnaListFragmentAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? DogBloodListFragment.newInstance() : DogDnaListFragment.newInstance();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
