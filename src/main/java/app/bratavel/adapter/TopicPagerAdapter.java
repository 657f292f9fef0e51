/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager: the page count is the list size, and
 * each position returns the fragment stored at that index.
 */
package app.bratavel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TopicPagerAdapter extends FragmentPagerAdapter {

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
