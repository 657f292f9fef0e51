/*
 * Shows the editor's saved pictures as a three-column grid. onCreate binds the grid to an adapter
 * that reads the activity's own `files` list by position. Each onResume hands that same list to
 * SavedFilesLoader. Its callback then shows or hides the empty message and tells the adapter to
 * redraw. The adapter keeps no data of its own, so whatever `files` holds when it is notified is
 * what the grid shows.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import editor.prophoto.piclayer.R;

import app.bratavel.editor.common.gallery.task.SavedFilesLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * Album of the pictures the editor saved: a grid of the files in the save folder.
 */
public class MakeBeautysAlbumActivity extends AppCompatActivity {

    /**
     * Number of grid columns.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Shared by the adapter, which reads it by position, and by each SavedFilesLoader created in
     * onResume.
     */
    private final ArrayList<String> files = new ArrayList<>();
    private AlbumAdapter adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makebeautys_album);
        setTitle(R.string.album_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        emptyView = findViewById(R.id.album_empty);
        RecyclerView grid = findViewById(R.id.album_grid);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // Created here, before the first onResume, so the loader callback always has an adapter to
        // notify.
        adapter = new AlbumAdapter();
        grid.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time, so pictures saved meanwhile show up.
        new SavedFilesLoader(this, files).load(loaded -> {
            // Uses the callback's `loaded` list to decide on the empty message, while the grid
            // itself counts `files`.
            emptyView.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow just closes this screen rather than navigating to a declared parent.
        finish();
        return true;
    }

    private class AlbumAdapter extends RecyclerView.Adapter<AlbumHolder> {
        @Override
        public int getItemCount() {
            return files.size();
        }

        @NonNull
        @Override
        public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_image, parent, false);
            return new AlbumHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
            // Glide.with(activity) ties the load to this screen's lifecycle; centerCrop fills the
            // thumbnail and crops the overflow instead of letterboxing.
            Glide.with(MakeBeautysAlbumActivity.this).load(new File(files.get(position))).centerCrop().into(holder.thumb);
        }
    }

    /**
     * Caches the thumbnail view so binding does not search the item view again for every position.
     */
    private static class AlbumHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;

        AlbumHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.album_thumb);
        }
    }
}
