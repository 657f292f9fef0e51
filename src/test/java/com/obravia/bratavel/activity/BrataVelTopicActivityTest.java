/*
 * Opens BrataVelTopicActivity either directly, with an optional group extra, or through a category
 * card on the StoriesActivity home page. It checks the start page, that exactly one tag is
 * selected, the two-column frame grid, and the extras of the editor launch. The last test walks
 * every page. For each one it checks that the grid's frame URLs and BrataVelData's THUMBS,
 * BACKGROUNDS and OVERLAYS arrays, read by field name through reflection, name the same existing
 * asset file at each index.
 */
package com.obravia.bratavel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravia.libstoryviewer.activity.StoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bratavel.keys.PositionKeys;
import app.bratavel.model.FrameItem;
import app.bratavel.type.BrataVelType;
import app.bratavel.ui2.BrataVelListFragment;
import app.editor.studio.data.asset.BrataVelData;
import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class BrataVelTopicActivityTest {

    // Runs posted work, layout frames and Glide's callbacks.
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static BrataVelTopicActivity open(Integer group) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrataVelTopicActivity.class);
        // A null group sends no extra at all, so the screen's default start page is exercised.
        if (group != null) intent.putExtra(PositionKeys.GROUP_KEY, group);
        BrataVelTopicActivity activity = Robolectric.buildActivity(BrataVelTopicActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static List<Integer> selected(ArrayList<FrameItem> tags) {
        List<Integer> out = new ArrayList<>();
        // Reads the selected flags of the model list, so tags that are scrolled off and have no
        // bound view are counted too.
        for (int i = 0; i < tags.size(); i++) if (tags.get(i).isSelected()) out.add(i);
        return out;
    }

    private static int tagBackground(RecyclerView strip, int position) {
        // Returns the resource id of a tag's background drawable. It throws a NullPointerException
        // if that position has no bound view.
        View tag = strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_background_tag);
        return shadowOf(tag.getBackground()).getCreatedFromResId();
    }

    // Taps a category card of the main screen's home page and opens the screen it starts.
    private static BrataVelTopicActivity openFromHomeCategory(int card) throws InterruptedException {
        StoriesActivity main = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        settle();
        shadowOf(main).clearNextStartedActivities();
        RecyclerView categories = main.findViewById(R.id.a4w);
        // The list is measured and laid out by hand at 480 x 3000, which is large enough for the
        // tapped card to get a view holder.
        categories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 480, 3000);
        categories.findViewHolderForAdapterPosition(card).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent the card started is used to build the screen, so the extras are exactly the
        // ones home passes.
        BrataVelTopicActivity activity = Robolectric.buildActivity(BrataVelTopicActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void startsAtGroupAndGridOpensEditor() throws Exception {
        // Home's second card, "Fashion Frame", passes group 8.
        BrataVelTopicActivity activity = openFromHomeCategory(1);
        assertEquals(R.drawable.bg_main, shadowOf(activity.rootLayout.getBackground()).getCreatedFromResId());
        assertEquals(8, activity.viewPager.getCurrentItem());
        assertEquals(Collections.singletonList(8), selected(activity.themeList));

        // The grid is reached through the pager adapter's item 8. It must hold one row per entry
        // of FASHION_FRAME_FRAMES.
        RecyclerView grid = ((BrataVelListFragment) activity.pagerAdapter.getItem(8)).frameRecycler;
        assertEquals(BrataVelData.FASHION_FRAME_FRAMES.length, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        // Two columns: the first two frames sit side by side.
        assertEquals(first.getTop(), second.getTop());
        // Equal tops and a left edge at or past the first item's right edge show that the first
        // two frames share a row.
        assertTrue(second.getLeft() >= first.getRight());
        assertNotNull("frame image loaded from assets",
                ((ImageView) second.findViewById(R.id.img_theme_thumb)).getDrawable());

        second.performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditBrataVelMainActivity.class.getName(), editor.getComponent().getClassName());
        // The page index 8 and the tapped grid index 1 are what the editor receives.
        assertEquals(8, editor.getIntExtra(PositionKeys.TITLE_KEY, -1));
        assertEquals(1, editor.getIntExtra(PositionKeys.CONTENT_KEY, -1));
    }

    @Test
    public void tagTapAndSwipeLeaveOneTagSelected() throws Exception {
        // Home's g4 button starts the screen with no group.
        BrataVelTopicActivity activity = open(null);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(Collections.singletonList(0), selected(activity.themeList));

        // Tapping tag 2 must move the pager and the selected flag together. The old tag 0 must
        // return to the plain background.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(Collections.singletonList(2), selected(activity.themeList));
        assertEquals(R.drawable.background_top_pic_layer_click, tagBackground(activity.recyclerView, 2));
        assertEquals(R.drawable.background_top_pic_layer, tagBackground(activity.recyclerView, 0));

        // Page 20 is the last of the 21 tags. The swipe must select it and scroll the strip far
        // enough for its view to be bound.
        activity.viewPager.setCurrentItem(20);
        settle();
        assertEquals(Collections.singletonList(20), selected(activity.themeList));
        // The strip scrolled to the new tag.
        assertEquals(R.drawable.background_top_pic_layer_click, tagBackground(activity.recyclerView, 20));
    }

    @Test
    public void backButtonClosesScreen() throws Exception {
        BrataVelTopicActivity activity = open(3);
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    // POSITION_TITLE is the page and POSITION_CONTENT the grid index; the editor reads the theme
    // of BrataVelType at that ordinal and indexes its THUMBS/BACKGROUNDS/OVERLAYS with it.
    @Test
    public void everyGridIndexNamesTheSameFrameInTheEditorsLists() throws Exception {
        BrataVelTopicActivity activity = open(null);
        AssetManager assets = activity.getAssets();
        // There must be one page per BrataVelType constant, with page i the constant at ordinal i.
        assertEquals(BrataVelType.values().length, activity.pagerAdapter.getCount());
        for (int page = 0; page < activity.pagerAdapter.getCount(); page++) {
            // For a constant named PIC_LAYER_ plus a theme, the editor's arrays are that theme
            // followed by _THUMBS, _BACKGROUNDS and _OVERLAYS.
            String theme = BrataVelType.values()[page].name().substring("PIC_LAYER_".length());
            ArrayList<FrameItem> frames = ((BrataVelListFragment) activity.pagerAdapter.getItem(page)).frames;
            String[] thumbs = array(theme + "_THUMBS");
            String[] backgrounds = array(theme + "_BACKGROUNDS");
            String[] overlays = array(theme + "_OVERLAYS");
            // Every theme needs at least two frames, and all three arrays must have exactly as
            // many entries as the grid.
            assertTrue(theme, frames.size() >= 2);
            assertEquals(theme, frames.size(), thumbs.length);
            assertEquals(theme, frames.size(), backgrounds.length);
            assertEquals(theme, frames.size(), overlays.length);
            for (int i = 0; i < frames.size(); i++) {
                // The grid's own URL and the four paths the editor derives for index i must all
                // end in the same file name.
                String[] urls = {frames.get(i).getName(), BrataVelData.getThumbnailPath(thumbs[i]),
                        BrataVelData.getIconPath(thumbs[i]), BrataVelData.getAssetPath(backgrounds[i]),
                        BrataVelData.getAssetPath(overlays[i])};
                String file = Uri.parse(urls[0]).getLastPathSegment();
                for (String url : urls) {
                    assertEquals(url, file, Uri.parse(url).getLastPathSegment());
                    // Stripping the asset URL prefix gives the AssetManager path. open throws if
                    // the file is missing, which fails the test, and the stream is closed at once.
                    assets.open(url.substring("file:///android_asset/".length())).close();
                }
            }
        }
    }

    private static String[] array(String name) throws Exception {
        // The arrays are public static fields, so get(null) reads them. A theme with no such field
        // throws NoSuchFieldException.
        return (String[]) BrataVelData.class.getField(name).get(null);
    }
}
