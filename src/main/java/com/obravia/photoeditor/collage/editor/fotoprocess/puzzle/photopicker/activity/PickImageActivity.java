/*
 * Runs a photo picker in a three-column grid: one shared background thread walks the public
 * Pictures and DCIM trees, then the UI thread fills the photos list that the adapter reads. Taps
 * add or remove paths in the selected list, whose order numbers the badges; that list survives
 * recreation through the saved state and is trimmed after each scan to photos still found. The
 * result is set to cancelled at start and replaced only when Done finds enough photos, returning
 * every path, the first path, and any pick type the caller passed.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import editor.prophoto.piclayer.R;

import app.bratavel.editor.common.picker.core.photo.api.ImagePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's photo picker. Lists the photos in the public Pictures and DCIM folders and returns
 * the picked paths once their count lies between the minimum and maximum it was given.
 */
public class PickImageActivity extends AppCompatActivity {

    /**
     * Read once in onCreate; without them the limits are 1 to 9 photos.
     */
    public static final String KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE";
    public static final String KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE";
    // The builders' camera switch; every caller turns it off and the picker shows no camera entry.
    public static final String KEY_SHOW_CAMERA = "KEY_SHOW_CAMERA";
    /**
     * Whether .gif files are listed; on unless the caller turns it off.
     */
    public static final String KEY_SHOW_GIF = "KEY_SHOW_GIF";
    // Long press opens a photo in the system viewer.
    public static final String KEY_SHOW_PREVIEW = "KEY_SHOW_PREVIEW";
    // Result extras: all picked paths, and the first of them for single-photo callers.
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_SELECTED_PHOTOS_BRATAVEL = "SELECTED_PHOTOS_BRATAVEL";

    private static final String STATE_SELECTED = "state_selected";
    private static final int REQUEST_READ_PERMISSION = 2;
    private static final int SPAN_COUNT = 3;

    /**
     * A static single-thread executor shared by every instance, so scans run one at a time in the
     * order they were asked for.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private int minCount;
    private int maxCount;
    private boolean showGif;
    private boolean showPreview;

    /**
     * Written only on the UI thread after a scan; the adapter reads it for its rows.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Kept in tap order; a path's index plus one is the number on its badge.
     */
    private final ArrayList<String> selected = new ArrayList<>();

    private PhotoAdapter adapter;
    private TextView countView;
    private TextView emptyView;
    private ProgressBar loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image);
        setTitle(R.string.picker_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // At least one photo, and a maximum no smaller than the minimum.
        Intent intent = getIntent();
        // A minimum of 0 becomes 1, and a minimum of 3 with a maximum of 2 makes the maximum 3.
        minCount = Math.max(1, intent.getIntExtra(KEY_LIMIT_MIN_IMAGE, 1));
        maxCount = Math.max(minCount, intent.getIntExtra(KEY_LIMIT_MAX_IMAGE, 9));
        showGif = intent.getBooleanExtra(KEY_SHOW_GIF, true);
        showPreview = intent.getBooleanExtra(KEY_SHOW_PREVIEW, true);
        // The restored selection may name files that are gone; loadPhotos trims it once the scan
        // is done.
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList(STATE_SELECTED);
            if (saved != null) {
                selected.addAll(saved);
            }
        }

        countView = findViewById(R.id.picker_count);
        emptyView = findViewById(R.id.picker_empty);
        loadingView = findViewById(R.id.picker_loading);
        RecyclerView grid = findViewById(R.id.picker_grid);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        findViewById(R.id.picker_done).setOnClickListener(v -> onDone());
        // Shows the restored count at once, before any photo is listed.
        updateCount();

        // The user leaves with nothing picked unless Done succeeds.
        setResult(RESULT_CANCELED);

        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        // With the permission already granted the scan starts now; otherwise it waits for the
        // permission result.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the permission the folders read as empty, which shows the empty list.
        if (requestCode == REQUEST_READ_PERMISSION) {
            loadPhotos();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED, selected);
    }

    // Scans the folders off the main thread, then shows the list.
    private void loadPhotos() {
        loadingView.setVisibility(View.VISIBLE);
        // The flag is copied into a final local so the worker does not read the field.
        final boolean gif = showGif;
        EXECUTOR.execute(() -> {
            final List<String> found = findPhotos(gif);
            runOnUiThread(() -> {
                // A scan can finish after the screen is closing; its result is dropped rather than
                // applied to views that are being torn down.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                photos.clear();
                photos.addAll(found);
                // A kept selection only holds photos that are still there.
                selected.retainAll(photos);
                loadingView.setVisibility(View.GONE);
                emptyView.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                updateCount();
            });
        });
    }

    // Photo files under the public Pictures and DCIM folders, newest first.
    private static List<String> findPhotos(boolean gif) {
        ArrayList<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), gif, files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), gif, files);
        Collections.sort(files, (a, b) -> {
            // Newest first, with ties broken by path so the order is stable: two files with the
            // same time list "/a/1.jpg" before "/a/2.jpg".
            int byDate = Long.compare(b.lastModified(), a.lastModified());
            return byDate != 0 ? byDate : a.getPath().compareTo(b.getPath());
        });
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    // Walks the folder tree; hidden files and folders (thumbnail caches and such) are skipped.
    private static void collect(File dir, boolean gif, List<File> out) {
        // listFiles returns null for a folder that is missing, unreadable or not a folder, which
        // is treated as empty.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, gif, out);
            } else if (child.isFile() && child.length() > 0 && isPhoto(child.getName(), gif)) {
                out.add(child);
            }
        }
    }

    private static boolean isPhoto(String name, boolean gif) {
        // Locale.ROOT keeps case folding independent of the device language, so "IMG.JPG" matches
        // ".jpg" everywhere.
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || (gif && lower.endsWith(".gif"));
    }

    private void togglePhoto(String path) {
        if (selected.contains(path)) {
            // path is a String, so this is remove(Object) and drops the path, not an index.
            selected.remove(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
        } else if (maxCount == 1) {
            // With room for one photo, a new tap replaces the pick.
            selected.clear();
            selected.add(path);
        } else {
            // maxCount picks the plural form and also fills the number in the text.
            String text = getResources().getQuantityString(R.plurals.picker_too_many, maxCount, maxCount);
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            return;
        }
        // All rows rebind because removing one pick renumbers the others: removing the second of
        // three turns the third badge from 3 into 2.
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        countView.setText(getString(R.string.picker_count, selected.size(), maxCount));
    }

    private void onDone() {
        // With a minimum of 2 and only 1 picked, Done shows the toast and the screen stays open.
        if (selected.size() < minCount) {
            String text = getResources().getQuantityString(R.plurals.picker_too_few, minCount, minCount);
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        // A copy of the list is put into the result.
        data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, new ArrayList<>(selected));
        // The list is never empty here since minCount is at least 1.
        data.putExtra(KEY_SELECTED_PHOTOS_BRATAVEL, selected.get(0));
        // The caller's pick type goes back unchanged.
        if (getIntent().hasExtra(ImagePickerBuilder.KEY_PICK_TYPE)) {
            data.putExtra(ImagePickerBuilder.KEY_PICK_TYPE, getIntent().getIntExtra(ImagePickerBuilder.KEY_PICK_TYPE, 0));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Leaving by Up keeps the RESULT_CANCELED set in onCreate.
        finish();
        return true;
    }

    private void openPreview(String path) {
        try {
            // A content URI with FLAG_GRANT_READ_URI_PERMISSION lets the viewer open the file
            // without storage permission of its own.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            // No viewer, or a path outside the shared folders: nothing to show.
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {

        @Override
        public int getItemCount() {
            return photos.size();
        }

        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new PhotoHolder(inflater.inflate(R.layout.item_pick_image, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder photoHolder, int position) {
            final String path = photos.get(position);
            // Glide is tied to this activity, so loads stop when it is destroyed; centerCrop fills
            // the whole cell.
            Glide.with(PickImageActivity.this).load(new File(path)).centerCrop().into(photoHolder.thumb);
            // The badge shows the photo's place in the selection.
            int index = selected.indexOf(path);
            // indexOf returns -1 for an unpicked photo, which hides the badge.
            photoHolder.check.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            photoHolder.check.setText(String.valueOf(index + 1));
            // Listeners are set on every bind because a recycled holder may now show a different
            // path.
            photoHolder.itemView.setOnClickListener(v -> togglePhoto(path));
            // Passing null clears the long-press handler that a recycled holder may still carry.
            photoHolder.itemView.setOnLongClickListener(showPreview ? v -> {
                openPreview(path);
                return true;
            } : null);
        }
    }

    /**
     * Holds the two child views of a grid cell so each bind avoids looking them up again.
     */
    private static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView check;

        PhotoHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.picker_thumb);
            check = itemView.findViewById(R.id.picker_check);
        }
    }
}
