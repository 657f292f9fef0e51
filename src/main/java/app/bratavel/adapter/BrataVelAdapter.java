/*
 * Feeds a list of FrameItem entries into RecyclerView rows that each show one thumbnail and report
 * taps as an adapter position. Binding looks up the item by position, hides the premium badge and
 * starts a Glide load into the row icon, with a loading placeholder and an error drawable. The
 * holder registers itself as the row's click handler once. It forwards taps to the IndexListener
 * given to the three-argument constructor or to setClickListener, and ignores taps while no
 * listener is set.
 */
package app.bratavel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.editor.studio.data.asset.BrataVelData;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.callback.IndexListener;
import app.bratavel.model.FrameItem;

import java.util.ArrayList;

public class BrataVelAdapter extends RecyclerView.Adapter<BrataVelAdapter.BrataVelHolder> {

    private Context context;
    private IndexListener clickListener;
    private ArrayList<FrameItem> items;

    public BrataVelAdapter(ArrayList<FrameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(BrataVelHolder holder, final int position) {
        FrameItem item = items.get(position);

        // Hidden on every bind, so a recycled row never keeps a badge shown by an earlier binding.
        holder.premiumBadge.setVisibility(View.GONE);

        // The thumbnail path is derived from the item's name through
        // BrataVelData.getThumbnailPath.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(BrataVelData.getThumbnailPath(item.getName()))
                .placeholder(DrawableIds.default_load_image);
        // Loading into the same ImageView lets Glide drop any earlier request for a recycled
        // holder; a failed load shows the error drawable instead.
        requestBuilder.error(DrawableIds.default_load_error).into(holder.icon);
    }

    public BrataVelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrataVelHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.row_bratavel, parent, false));
    }

    public BrataVelAdapter(ArrayList<FrameItem> items, Context context, IndexListener clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
    }

    public void setClickListener(IndexListener clickListener) {
        this.clickListener = clickListener;
    }

    public class BrataVelHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        ImageView premiumBadge;

        BrataVelHolder(View view) {
            super(view);
            icon = view.findViewById(ViewIds.pic_layer_icon);
            premiumBadge = view.findViewById(ViewIds.premium_img);
            // Set once per holder rather than per bind, so the position is read at tap time.
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (clickListener != null) {
                Log.d("BrataVelContainAdaper", "onClick: ");
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being
                // removed, and the listener then receives -1.
                clickListener.onIndex(getAdapterPosition());
            }
        }
    }
}
