/*
 * Base ViewPager adapter whose pages are built by subclasses through instantiateView, with
 * optional looping. When looping is on and the list has more than one item, getCount adds two
 * padding pages and toRealPosition maps pager positions to list indices. Views are cached by pager
 * position from instantiateItem until destroyItem, and returning POSITION_NONE makes the pager
 * rebuild every page on notifyDataSetChanged.
 */
package app.pager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    public Context context;
    public SparseArray<View> viewCache;
    public boolean looping;
    public boolean hasMultiplePages;
    public ArrayList<T> items;

    public BasePagerAdapter(Context context, ArrayList<T> items, boolean looping) {
        viewCache = new SparseArray<>();
        hasMultiplePages = true;
        this.context = context;
        this.looping = looping;
        setItems(items);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setItems(ArrayList<T> items) {
        viewCache = new SparseArray<>();
        this.items = items;
        // items must be non-null here; a one-item list turns off the padding pages even when
        // looping is set.
        this.hasMultiplePages = this.items.size() > 1;
        this.notifyDataSetChanged();
    }

    public int getItemSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        viewCache.remove(position);
    }

    @Override
    public int getCount() {
        int i = items != null ? items.size() : 0;
        return looping && hasMultiplePages ? (i + 2) : i;
    }

    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int dataPosition = looping && hasMultiplePages ? toRealPosition(position) : position;
        View cachedView = viewCache.get(position, null);
        View view = instantiateView(cachedView, dataPosition, (ViewPager) container);
        this.viewCache.put(position, view);
        return view;
    }

    public abstract View instantiateView(View cachedView, int position, ViewPager pager);

    public final int toRealPosition(int position) {
        if (looping && hasMultiplePages) {
            // With n items the pager has n+2 pages: page 0 maps to the last item (n+2-2-1 = n-1),
            // pages 1 to n map to their index minus one, and page n+1 maps to item 0; for n=3,
            // pages 0 to 4 give 2, 0, 1, 2, 0.
            if (position == 0) {
                position = getCount() - 2 - 1;
            } else if (position > getCount() - 2) {
                position = 0;
            } else {
                --position;
            }
        }
        return position;
    }
}
