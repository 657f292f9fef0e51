/*
 * Shows each FrameItem as a thumbnail image in a RecyclerView row and reports taps by position
 * through ThemeClickListener. The holder is an inner class so it can use the adapter's context for
 * Glide. The listener is checked at bind time, so rows bound before setClickListener have no tap
 * handler until they are rebound.
 */
package app.bratavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.model.FrameItem;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {


    private Context context;
    private LayoutInflater inflater;
    private ArrayList<FrameItem> themeItems;
    private ThemeClickListener clickListener;


    public ThemeAdapter(ArrayList<FrameItem> themeItems, Context context) {
        this.themeItems = themeItems;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return themeItems.size();
    }

    public void setClickListener(ThemeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ThemeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.item_pic_layer, parent, false);
        return new ThemeHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeAdapter.ThemeHolder holder, int position) {
        holder.bind(themeItems.get(position));
        if (clickListener != null) {
            // The lambda captures the bind-time position, so it can go stale if items shift
            // without rebinding.
            holder.itemView.setOnClickListener((View v) ->{
                clickListener.onThemeClicked(position);
            });
        }
    }

    public class ThemeHolder extends RecyclerView.ViewHolder {

        private ImageView thumbView;

        public ThemeHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(ViewIds.img_theme_thumb);
        }


        public void bind(FrameItem frameItem) {
            // The item's name is passed to Glide as the image source, with no placeholder or error
            // drawable set.
            Glide.with(context).load(frameItem.getName()).into(thumbView);
        }
    }

    public interface ThemeClickListener {
        void onThemeClicked(int position);
    }
}
