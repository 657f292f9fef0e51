package app.bratavel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bratavel.keys.PositionKeys;
import app.bratavel.ui2.BrataVelListFragment;
import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class BrataVelTopicFragmentTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    // Positions of the bound tags that show the selected background.
    private static List<Integer> selectedTags(RecyclerView strip) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tag = strip.getChildAt(i).findViewById(R.id.rl_background_tag);
            if (shadowOf(tag.getBackground()).getCreatedFromResId() == R.drawable.background_top_pic_layer_click) {
                out.add(strip.getChildAdapterPosition(strip.getChildAt(i)));
            }
        }
        return out;
    }

    private static BrataVelListFragment page(FragmentActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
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
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.btn_tab_topic).performClick();
        settle();
        View root = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BrataVelTopicFragment) root = f.getView();
        }
        assertNotNull(root);
        assertEquals(View.GONE, root.findViewById(R.id.rl_top).getVisibility());
        RecyclerView strip = root.findViewById(R.id.lv_tag_frame_slot);
        ViewPager pager = root.findViewById(R.id.vpg_main);
        assertEquals(21, strip.getAdapter().getItemCount());
        assertEquals(List.of(0), selectedTags(strip));

        strip.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(List.of(3), selectedTags(strip));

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
}
