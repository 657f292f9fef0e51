/*
 * Binds LabelPair entries to rows that show a text label and an image, and reports taps by adapter
 * position through a ValueListener. Each pair's first value is the Glide image source and its
 * second is the label text. The holder attaches itself as the click handler once, reads the
 * position at tap time and ignores taps while no listener is set.
 */
package app.bratavel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.callback.ValueListener;
import app.bratavel.model.LabelPair;

import java.util.ArrayList;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleHolder> {

    private Context context;
    private ValueListener clickListener;
    private ArrayList<LabelPair> titleItems;

    public TitleAdapter(ArrayList<LabelPair> titleItems, Context context) {
        this.titleItems = titleItems;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return titleItems.size();
    }


    @Override
    public void onBindViewHolder(TitleHolder holder, final int position) {
        LabelPair item = titleItems.get(position);
        holder.nameView.setText(item.getSecond());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(item.getFirst())
                .placeholder(DrawableIds.default_load_image);
        // Loading into the holder's icon lets Glide replace any request left over from a previous
        // binding of a recycled row.
        requestBuilder.error(DrawableIds.default_load_error).into(holder.icon);
    }

    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.row_title_bratavel, parent, false));
    }

    public class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView nameView;

        TitleHolder(View view) {
            super(view);
            icon = view.findViewById(ViewIds.pic_layer_icon);
            nameView = view.findViewById(ViewIds.pic_layer_name);
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition is RecyclerView.NO_POSITION (-1) if the row was removed but
                // not yet laid out, and that value is passed on as is.
                clickListener.onValue(getAdapterPosition());
            }
        }
    }

    public void setClickListener(ValueListener clickListener) {
        this.clickListener = clickListener;
    }
}
