/*
 * Tests BasePagerAdapter's looping mode through a minimal text subclass. With looping on and more
 * than one item, the page count gains a copy of the last item before the first and a copy of the
 * first item after the last. toRealPosition maps every pager position back to an item index. With
 * looping off, or with a single item, the mapping is the identity. viewCache holds the views by
 * pager position.
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasePagerAdapterTest {

    // Shows each item as a text page, the way the app's pagers subclass it.
    static class TextPagerAdapter extends BasePagerAdapter<String> {
        TextPagerAdapter(Context context, List<String> items, boolean looping) {
            // A new ArrayList is handed over, so the adapter gets its own list rather than the
            // caller's fixed-size Arrays.asList view.
            super(context, new ArrayList<>(items), looping);
        }

        @Override
        public View instantiateView(View cachedView, int position, ViewPager pager) {
            if (cachedView == null) {
                cachedView = new TextView(context);
                pager.addView(cachedView);
            }
            ((TextView) cachedView).setText(items.get(position));
            return cachedView;
        }
    }

    /**
     * Lists toRealPosition for every pager position from 0 to getCount() - 1. This exposes the
     * whole wrap-around mapping in one list.
     */
    private static List<Integer> mapping(Context context, boolean looping, String... items) {
        TextPagerAdapter adapter = new TextPagerAdapter(context, Arrays.asList(items), looping);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(adapter.toRealPosition(i));
        }
        return out;
    }

    @Test
    public void loopingPagerShowsTheWrapAroundCopiesAtBothEnds() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        TextPagerAdapter adapter = new TextPagerAdapter(activity, Arrays.asList("a", "b", "c"), true);
        pager.setAdapter(adapter);
        // Idling lets ViewPager populate the current page 0 and its neighbour, so viewCache holds
        // entries 0 and 1.
        shadowOf(Looper.getMainLooper()).idle();
        // Page 0 is the copy of the last item; page 4 the copy of the first.
        assertEquals("c", ((TextView) adapter.viewCache.get(0)).getText().toString());
        assertEquals("a", ((TextView) adapter.viewCache.get(1)).getText().toString());
        // Jumping straight to page 4 without a smooth scroll makes the pager instantiate that last
        // page, so its cached view can be checked.
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a", ((TextView) adapter.viewCache.get(4)).getText().toString());
    }

    @Test
    public void loopingAddsOnePageAtEachEndOnlyForSeveralItems() {
        Context context = Robolectric.buildActivity(FragmentActivity.class).get();
        // Three items in looping mode make five pages: the real positions are 2, 0, 1, 2, 0. The
        // same items without looping map one to one. A single item gets no extra pages even with
        // looping on.
        assertEquals(Arrays.asList(2, 0, 1, 2, 0), mapping(context, true, "a", "b", "c"));
        assertEquals(Arrays.asList(0, 1, 2), mapping(context, false, "a", "b", "c"));
        assertEquals(Arrays.asList(0), mapping(context, true, "a"));
    }
}
