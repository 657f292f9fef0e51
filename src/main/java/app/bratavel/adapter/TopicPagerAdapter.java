package app.bratavel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import e.o.d.q_2;

import java.util.ArrayList;

/**
 * Serves a fixed, prebuilt fragment list. getItem returns the same instance for a position every
 * time.
 */
public class TopicPagerAdapter extends q_2 {

    private ArrayList<Fragment> fragments;

    public TopicPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments){
        super(fm);
        this.fragments = fragments;
    }

    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
