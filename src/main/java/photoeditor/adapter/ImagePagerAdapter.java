/*
 * Supplies ViewPager pages that each show one drawable chosen by page position, reusing a
 * previously created page view when the base class passes one in.
 */
package photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import editor.prophoto.piclayer.R;

import app.pager.BasePagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends BasePagerAdapter<Integer> {


    public ImagePagerAdapter(Context context, ArrayList<Integer> items, boolean enableLoop) {
        super(context, items, enableLoop);
    }

    @Override
    public View instantiateView(View reusableView, int position, ViewPager viewPager) {
        // A new page is inflated without a parent and added to the pager by hand; a reused view is
        // only given a new image.
        if(reusableView == null){
            reusableView = LayoutInflater.from(context).inflate(R.layout.dt, null);
            viewPager.addView(reusableView);
        }

        ImageView iv =  reusableView.findViewById(com.facebook.R.id.image);
        iv.setImageResource(getImageRes(position));

        return reusableView;
    }

    /**
     * Positions 1 through 8 each map to their own drawable; every other position, including 0 or
     * 9, falls back to tq.
     */
    public final int getImageRes(int position){
        switch (position){
            case 1:
                return R.drawable.ac1;
            case 2:
                return R.drawable.l3;
            case 3:
                return R.drawable.to;
            case 4:
                return R.drawable.ac2;
            case 5:
                return R.drawable.a_s;
            case 6:
                return R.drawable.tk;
            case 7:
                return R.drawable.a75;
            case 8:
                return R.drawable.n6;
        }
        return R.drawable.tq;
    }
}
