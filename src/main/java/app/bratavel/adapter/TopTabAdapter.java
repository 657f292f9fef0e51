/*
 * Builds the tab strip that pairs with a ViewPager: one tab per pager page, labelled from the
 * BrataVelType constant at the same index. The page count comes from the pager's adapter captured
 * at construction, so the pager must have its adapter before this adapter is created. Binding
 * highlights the tab whose position equals the base class's current position and reports that
 * current position to TabClickListener. Tapping a tab asks the ViewPager to show the page at that
 * tab's position. setClickListener must be called before the first bind, because the listener is
 * used without a null check.
 */
package app.bratavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obravia.bratavel.adapter.RecyclerBrataVelTabLayout;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.type.BrataVelType;

public class TopTabAdapter extends RecyclerBrataVelTabLayout.Adapter<TopTabAdapter.TopTabHolder> {

    private PagerAdapter pagerAdapter;
    private TabClickListener clickListener;

    public TopTabAdapter(final ViewPager viewPager, Context context) {
        super(viewPager);
        // Read once, so a later change of the pager's adapter is not seen; a null adapter here
        // makes getItemCount throw NullPointerException.
        pagerAdapter = viewPager.getAdapter();
    }

    @Override
    public int getItemCount() {
        // The tab count tracks the captured pager adapter's page count each time it is asked.
        return pagerAdapter.getCount();
    }

    @Override
    public void onBindViewHolder(TopTabHolder holder, final int position) {
        // The tab position indexes BrataVelType.values() by ordinal, so enum declaration order
        // must match page order. A pager count above the number of enum constants throws
        // ArrayIndexOutOfBoundsException.
        switch (BrataVelType.values()[position]) {
            // Each case sets a display label; a constant with no case here leaves the label text
            // from the holder's previous binding.
            case PIC_LAYER_ANIMAL: {
                holder.label.setText("Animal");
                break;
            }
            case PIC_LAYER_BIG_CAR: {
                holder.label.setText("Big Car");
                break;
            }
            case PIC_LAYER_BIG_MAN: {
                holder.label.setText("Big Man");
                break;
            }
            case PIC_LAYER_BLING: {
                holder.label.setText("Bling");
                break;
            }
            case PIC_LAYER_CARTOON: {
                holder.label.setText("Cartoon");
                break;
            }
            case PIC_LAYER_CHRISTMAS: {
                holder.label.setText("Christmas");
                break;
            }
            case PIC_LAYER_DOUBLE: {
                holder.label.setText("Double");
                break;
            }
            case PIC_LAYER_DRIP: {
                holder.label.setText("Drip");
                break;
            }
            case PIC_LAYER_NEW_YEAR: {
                holder.label.setText("NewYear");
                break;
            }

            case PIC_LAYER_ONE_STOCK: {
                holder.label.setText("One Stock");
                break;
            }

            case PIC_LAYER_PLASTIC: {
                holder.label.setText("Plastic");
                break;
            }

            case PIC_LAYER_SCIENCE_FICTION: {
                holder.label.setText("Science Fiction");
                break;
            }

            case PIC_LAYER_SPIRAL: {
                holder.label.setText("Spiral");
                break;
            }

            case PIC_LAYER_TRUE_LOVE: {
                holder.label.setText("True Love");
                break;
            }

            case PIC_LAYER_UPSIDE_DOWN: {
                holder.label.setText("Upside Down");
                break;
            }

            case PIC_LAYER_MAGIC: {
                holder.label.setText("Magic");
                break;
            }

            case PIC_LAYER_FIRE: {
                holder.label.setText("TheFire");
                break;
            }

            case PIC_LAYER_HALLOWEEN: {
                holder.label.setText("Halloween");
                break;
            }
            case PIC_LAYER_LIGHTNING: {
                holder.label.setText("Lightning");
                break;
            }
            case PIC_LAYER_FASHION_FRAME: {
                holder.label.setText("Fashion Frame");
                break;
            }
            case PIC_LAYER_STEAM: {
                holder.label.setText("Steam");
                break;
            }

        }
        // Only the tab at the current position gets the clicked background, and every other tab is
        // reset to the plain one, which matters because holders are recycled.
        if (position == getCurrentPosition()) {
            holder.frame.setBackgroundResource(DrawableIds.background_top_pic_layer_click);
        } else {
            holder.frame.setBackgroundResource(DrawableIds.background_top_pic_layer);
        }
        // Marks the label selected only on the current tab, so state-dependent styling on the
        // label follows the same tab.
        holder.label.setSelected(position == getCurrentPosition());
        // Called on every bind of every tab with the current position rather than the bound one,
        // so the listener can receive the same value many times per refresh; clickListener must
        // not be null here.
        clickListener.onTabSelected(getCurrentPosition());
    }

    public TopTabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopTabHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.top_tab_pic_layer_view, parent, false));
    }

    public class TopTabHolder extends RecyclerView.ViewHolder {

        private FrameLayout frame;
        private TextView label;

        public TopTabHolder(View view) {
            super(view);
            frame = view.findViewById(ViewIds.layout_item);
            label = view.findViewById(ViewIds.text_top_tap_live_sticker);
            // Reads the position at tap time and moves the ViewPager to that page; this handler
            // changes no highlighting itself.
            view.setOnClickListener(v -> {
                getViewPager().setCurrentItem(getAdapterPosition());
            });
        }
    }

    public void setClickListener(TabClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the current tab position from onBindViewHolder.
     */
    public interface TabClickListener {
        void onTabSelected(int position);
    }
}
