/*
 * Drives the topic tab of StoriesActivity and checks that BrataVelTopicFragment keeps its tag
 * strip and its ViewPager of theme pages in step. A frame tap must start the editor with the page
 * index and frame index as extras. Helpers find the topic fragment in the activity's fragment
 * manager and a theme page by layerIndex among that fragment's child fragments. The second test
 * rebuilds the view twice: once by a detach and attach, once by recreating the whole activity.
 * Each time, the page must sit in the current pager and still start the editor.
 */
package app.bratavel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obravia.bratavel.activity.EditBrataVelMainActivity;
import com.obravia.libstoryviewer.activity.StoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bratavel.keys.PositionKeys;
import app.bratavel.ui2.BrataVelListFragment;
import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class BrataVelTopicFragmentTest {

    /**
     * Real sleeps alternate with advancing the paused main looper 20 ms at a time. This lets work
     * finished on other threads post back, and lets delayed posts run. Twenty rounds give about
     * 200 ms of wall time and 400 ms of looper time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    // Positions of the bound tags that show the selected background.
    private static List<Integer> selectedTags(RecyclerView strip) {
        // Only bound children are inspected, so a selected tag scrolled off the strip is not
        // reported. Positions come from getChildAdapterPosition, not from child indexes, so they
        // stay correct after the strip scrolls.
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tag = strip.getChildAt(i).findViewById(R.id.rl_background_tag);
            if (shadowOf(tag.getBackground()).getCreatedFromResId() == R.drawable.background_top_pic_layer_click) {
                out.add(strip.getChildAdapterPosition(strip.getChildAt(i)));
            }
        }
        return out;
    }

    private static BrataVelTopicFragment topic(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrataVelTopicFragment) return (BrataVelTopicFragment) f;
        }
        // Throwing instead of returning null makes a missing fragment fail with a clear message,
        // rather than a later NullPointerException.
        throw new AssertionError("no topic page");
    }

    // The theme pages are the topic page's own children.
    private static BrataVelListFragment page(FragmentActivity activity, int index) {
        for (Fragment f : topic(activity).getChildFragmentManager().getFragments()) {
            // Matching on layerIndex means the result does not depend on the order in which
            // getFragments lists the children.
            if (f instanceof BrataVelListFragment && ((BrataVelListFragment) f).layerIndex == index) {
                return (BrataVelListFragment) f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void topicPageBrowsesThemesAndOpensEditor() throws Exception {
        // The main screen's topic tab shows page 1, this fragment.
        StoriesActivity activity = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        settle();
        // Activities started during setup are cleared, so the later getNextStartedActivity returns
        // only the editor launch made by the frame tap.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btn_tab_topic).performClick();
        settle();
        View root = topic(activity).getView();
        assertNotNull(root);
        assertEquals(View.GONE, root.findViewById(R.id.rl_top).getVisibility());
        RecyclerView strip = root.findViewById(R.id.lv_tag_frame_slot);
        ViewPager pager = root.findViewById(R.id.vpg_main);
        // The strip holds 21 tags, and on first show exactly tag 0 carries the selected
        // background.
        assertEquals(21, strip.getAdapter().getItemCount());
        assertEquals(List.of(0), selectedTags(strip));

        // Tapping tag 3 must move the pager to page 3 and move the selected background from tag 0
        // to tag 3. That means both views follow one selection.
        strip.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(List.of(3), selectedTags(strip));

        // On theme page 3, frame 1 must give TITLE_KEY 3 and CONTENT_KEY 1. The -1 defaults make a
        // missing extra fail, rather than pass as 0.
        RecyclerView grid = page(activity, 3).frameRecycler;
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertNotNull(editor);
        assertEquals(EditBrataVelMainActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, editor.getIntExtra(PositionKeys.TITLE_KEY, -1));
        assertEquals(1, editor.getIntExtra(PositionKeys.CONTENT_KEY, -1));

        // A swipe moves the tag too.
        pager.setCurrentItem(2);
        settle();
        assertEquals(List.of(2), selectedTags(strip));
    }

    // The pages of a view made again sit in the new pager and still open the editor.
    private static void tapFrameOfPage(StoriesActivity activity, int index) throws Exception {
        // The pager is looked up from the fragment's current view on every call, so after a
        // rebuild it is the new pager. The assertSame on the page view's parent proves the page's
        // view was added to that new pager.
        ViewPager pager = topic(activity).getView().findViewById(R.id.vpg_main);
        pager.setCurrentItem(index);
        settle();
        BrataVelListFragment page = page(activity, index);
        assertSame(pager, page.getView().getParent());
        // Clearing just before the click makes getNextStartedActivity return the intent from this
        // click only.
        shadowOf(activity).clearNextStartedActivities();
        page.frameRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(index, editor.getIntExtra(PositionKeys.TITLE_KEY, -1));
        assertEquals(0, editor.getIntExtra(PositionKeys.CONTENT_KEY, -1));
    }

    @Test
    public void themePagesComeBackWithTheTopicPage() throws Exception {
        ActivityController<StoriesActivity> controller = Robolectric.buildActivity(StoriesActivity.class).setup();
        settle();
        controller.get().findViewById(R.id.btn_tab_topic).performClick();
        settle();

        // The view is made again while the fragment stays, as when it comes back from the back stack.
        BrataVelTopicFragment topic = topic(controller.get());
        // Both transactions use commitNow, so detach destroys the view and attach creates a fresh
        // one while the fragment instance itself stays the same.
        topic.getParentFragmentManager().beginTransaction().detach(topic).commitNow();
        topic.getParentFragmentManager().beginTransaction().attach(topic).commitNow();
        settle();
        tapFrameOfPage(controller.get(), 1);

        // The system makes the screen and its pages again, as on rotation.
        controller.recreate();
        settle();
        // After recreate, controller.get() is the new activity, so topic() and page() find the
        // fragments the system rebuilt.
        tapFrameOfPage(controller.get(), 4);
    }
}
