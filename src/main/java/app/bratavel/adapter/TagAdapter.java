/*
 * Shows FrameItem entries as a row of text tags whose look follows each item's selected flag, and
 * reports taps by position through TagClickListener. The list is held by reference, so a caller
 * that flips selection flags in place must call notifyDataSetChanged to restyle the tags. The
 * click listener is read at bind time, so it must be set before items are bound for taps to be
 * reported.
 */
package app.bratavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.model.FrameItem;

import java.util.ArrayList;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {

    private LayoutInflater inflater;
    private ArrayList<FrameItem> tagItems;
    private TagClickListener clickListener;

    public TagAdapter(ArrayList<FrameItem> tagItems, Context context) {
        this.tagItems = tagItems;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return tagItems.size();
    }

    public void setClickListener(TagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.item_tag_bratavel, parent, false);
        return new TagHolder(view);
    }

    @Override
    public void onBindViewHolder(TagAdapter.TagHolder holder, final int position) {
        holder.bind(tagItems.get(position));
        // A new handler is attached on every bind, and the position it captures is the one at bind
        // time, so it can be stale if items move without a full refresh.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onTagClick(position);
                }
            });
        }
    }

    public class TagHolder extends RecyclerView.ViewHolder {

        private RelativeLayout background;
        private TextView label;

        public TagHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(ViewIds.rl_background_tag);
            label = itemView.findViewById(ViewIds.tv_tag_frames);
        }

        public void bind(FrameItem frameItem) {
            // setTextSize takes scaled pixels here: 18 for the selected tag and 15 otherwise, each
            // paired with its own background.
            if (frameItem.isSelected()) {
                label.setTextSize(18);
                background.setBackgroundResource(DrawableIds.background_top_pic_layer_click);
            } else {
                label.setTextSize(15);
                background.setBackgroundResource(DrawableIds.background_top_pic_layer);
            }
            // The tag text is the item's path value.
            label.setText(frameItem.getPath());
        }
    }

    public interface TagClickListener {
        void onTagClick(int position);
    }
}
