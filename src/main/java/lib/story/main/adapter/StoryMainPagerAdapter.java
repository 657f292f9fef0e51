/*
 * Supplies the main screen's two pages to a pager. A new fragment is created each time the
 * FragmentManager asks for a page it does not already hold.
 */
package lib.story.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.bratavel.ui.BrataVelTopicFragment;
import photoeditor.home.HomeFragment;

/**
 * The two pages of the main screen: 0 = home, 1 = topics.
 */
public class StoryMainPagerAdapter extends FragmentPagerAdapter {

    public static final int PAGE_HOME = 0;
    public static final int PAGE_TOPIC = 1;

    public StoryMainPagerAdapter(@NonNull FragmentManager fm) {
        // Only the visible page is resumed; the other page stays at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == PAGE_TOPIC) {
            return new BrataVelTopicFragment();
        }
        // Any position other than PAGE_TOPIC, including PAGE_HOME, gives the home page.
        return new HomeFragment();
    }

    @Override
    public int getCount() {
        // Must stay in step with the PAGE_ constants above.
        return 2;
    }
}
