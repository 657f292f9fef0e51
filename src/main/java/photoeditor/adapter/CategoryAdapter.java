/*
 * Shows each PopularItem as a row with three background images loaded through Glide and a title,
 * and reports taps by adapter position to the OnItemClickListener given at construction. The owner
 * creates the adapter, then hands it a list with setItems, which replaces the reference and
 * redraws every row.
 */
package photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import editor.prophoto.piclayer.R;

import app.model.PopularItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Context context;
    public OnItemClickListener listener;
    public ArrayList<PopularItem> items = new ArrayList<>();

    public CategoryAdapter(Context context,OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up only after another notify call.
     */
    public void setItems(ArrayList<PopularItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setItems(null) shows no rows instead of failing here.
        return (items==null) ? 0 : items.size();
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e3,parent,false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        // The click handler captures the position this row was bound at, and that int is what the
        // listener receives.
        final PopularItem item = items.get(position);
        Glide.with(context).load(item.getResBg1()).into(holder.imageLeft);
        Glide.with(context).load(item.getResBg2()).into(holder.imageCenter);
        Glide.with(context).load(item.getResBg3()).into(holder.imageRight);

        holder.title.setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageLeft;
        public ImageView imageCenter;
        public ImageView imageRight;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            imageLeft = itemView.findViewById(R.id.uh);
            imageCenter = itemView.findViewById(R.id.ui);
            imageRight = itemView.findViewById(R.id.uj);
            title = itemView.findViewById(R.id.afa);
        }
    }
}
