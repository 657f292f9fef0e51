/*
 * Checks FilterAdapter inside a real horizontal RecyclerView under Robolectric. The adapter must
 * report six items and bind the first rows to their expected drawables. Each tapped row's adapter
 * position must reach the registered click listener, in tap order.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

    @Test
    public void showsTheSixFiltersAndReportsTheTappedOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        FilterAdapter adapter = new FilterAdapter();
        List<Integer> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new FilterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                tapped.add(position);
            }
        });
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out. Rows exist as children only after
        // that, so getChildAt would return null without it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, adapter.getItemCount());
        // Child index i is the same as adapter position i only while the list is unscrolled. That
        // holds here because nothing scrolls it before these checks.
        int[] expected = {R.drawable.li, R.drawable.lh, R.drawable.lk};
        for (int i = 0; i < expected.length; i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.image);
            assertEquals(expected[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        // Tapping row 2 and then row 0 must record [2, 0]. This shows the listener gets the tapped
        // row's position rather than its child index, and that the calls keep their order.
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        assertEquals(List.of(2, 0), tapped);
    }
}
