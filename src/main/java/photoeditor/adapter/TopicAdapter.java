/*
 * Shows each TopItem as a grid cell with its image loaded by Glide, its name, and a per-position
 * pair of container and overlay backgrounds, and hands the tapped TopItem itself to the
 * OnTopicClickListener. The owner constructs the adapter and then calls setTopics, which swaps in
 * the list and redraws all cells.
 */
package photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import editor.prophoto.piclayer.R;

import app.model.TopItem;

import java.util.ArrayList;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {
    public Context context;
    public OnTopicClickListener listener;
    public ArrayList<TopItem> topics = new ArrayList<>();

    /**
     * Stores the given list reference itself and redraws everything; passing null leaves the
     * adapter with zero cells.
     */
    public void setTopics(ArrayList<TopItem> topics) {
        this.topics = topics;
        notifyDataSetChanged();
    }

    public TopicAdapter(Context context, OnTopicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return (topics == null) ? 0 : topics.size();
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the RecyclerView add the view itself
        // while layout params come from the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.e5, parent, false);
        return new TopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        final TopItem topItem = topics.get(position);
        Glide.with(context).load(topItem.getResId()).into(holder.background);
        holder.title.setText(topItem.getName());
        // Only positions 0 to 5 get styled here; a cell at position 6 or later sets neither
        // background, so it shows whatever the layout or the recycled holder last had.
        switch (position) {
            case 0:
                holder.container.setBackgroundResource(R.drawable.mn);
                holder.overlay.setBackgroundResource(R.drawable.mt);
                break;
            case 1:
                holder.container.setBackgroundResource(R.drawable.mo);
                holder.overlay.setBackgroundResource(R.drawable.mu);
                break;
            case 2:
                holder.container.setBackgroundResource(R.drawable.mp);
                holder.overlay.setBackgroundResource(R.drawable.mv);
                break;
            case 3:
                holder.container.setBackgroundResource(R.drawable.mq);
                holder.overlay.setBackgroundResource(R.drawable.mw);
                break;
            case 4:
                holder.container.setBackgroundResource(R.drawable.mr);
                holder.overlay.setBackgroundResource(R.drawable.mx);
                break;
            case 5:
                holder.container.setBackgroundResource(R.drawable.ms);
                holder.overlay.setBackgroundResource(R.drawable.my);
                break;
        }

        // Unlike CategoryAdapter, the listener gets the TopItem captured at bind time, not the
        // position.
        holder.itemView.setOnClickListener(view -> listener.onTopicClick(topItem));
    }

    public interface OnTopicClickListener {
        void onTopicClick(TopItem topic);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView background;
        public TextView title;
        public ImageView overlay;
        public RelativeLayout container;

        /**
         * All five views are found once per holder so binding does no lookups; each id has to
         * exist in the e5 layout, or the field stays null.
         */
        public TopicViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.uk);
            background = itemView.findViewById(R.id.us);
            title = itemView.findViewById(R.id.afb);
            overlay = itemView.findViewById(R.id.tm);
            container = itemView.findViewById(R.id.el);
        }
    }
}
