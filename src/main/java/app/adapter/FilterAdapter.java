/*
 * Feeds a RecyclerView a fixed set of six drawable thumbnails and reports taps to one registered
 * listener. onCreateViewHolder inflates the item layout, onBindViewHolder shows the drawable for
 * the bound position and tags the view with that position, and each holder's click handler passes
 * the current adapter position to the listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import editor.prophoto.piclayer.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ItemHolder> {
    /**
     * Item count and order come straight from this array, so position i always shows entry i.
     */
    public int[] imageResIds = new int[]{
        R.drawable.li,
        R.drawable.lh,
        R.drawable.lk,
        R.drawable.ll,
        R.drawable.lm,
        R.drawable.lj
    };

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ItemHolder(View view) {
            super(view);
            this.imageView = view.findViewById(com.facebook.R.id.image);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is read at click time, so it reflects moves since binding;
                        // clicks are ignored while no listener is set.
                        listener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {
        itemHolder.imageView.setImageResource(this.imageResIds[i]);
        itemHolder.imageView.setTag(Integer.valueOf(i));
    }

    @Override
    public int getItemCount() {
        return this.imageResIds.length;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad, viewGroup, false));
    }

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    // Sets the listener notified when an item is clicked
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
