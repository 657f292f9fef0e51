/*
 * Displays one saved image, named by the "path" extra, together with its absolute path, and offers
 * Share and Done. onCreate checks that the path is an existing regular file; if not, it shows a
 * toast and closes before any button is wired. share() turns the file into a content URI through
 * FileProvider under AUTHORITY. It then sends the URI through a chooser with read permission
 * granted. share() relies on `file` having passed that check.
 */
package com.obravia.photoeditor.collage.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import editor.prophoto.piclayer.R;

import java.io.File;

/**
 * Shows a saved picture (extra "path") and shares it through the app's FileProvider.
 */
public class SaveAndShareActivity extends AppCompatActivity {

    /**
     * Intent key that callers put the saved file's path under.
     */
    public static final String EXTRA_PATH = "path";
    /**
     * FileProvider.getUriForFile only succeeds for an authority the app's provider declares.
     */
    public static final String AUTHORITY = "editor.prophoto.piclayer.fileprovider";

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String path = getIntent().getStringExtra(EXTRA_PATH);
        // A missing extra yields a null file, which the check below treats like a missing file.
        file = path == null ? null : new File(path);
        ImageView preview = findViewById(R.id.img_saved_preview);
        TextView pathView = findViewById(R.id.tv_saved_path);
        // isFile() is false both for paths that do not exist and for directories.
        if (file == null || !file.isFile()) {
            // Nothing to show or share.
            Toast.makeText(this, R.string.editor_saved_missing, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        Glide.with(this).load(file).into(preview);
        // The string resource formats the absolute path into its message.
        pathView.setText(getString(R.string.editor_saved_to, file.getAbsolutePath()));
        findViewById(R.id.btn_share_saved).setOnClickListener(v -> share());
        findViewById(R.id.btn_done_saved).setOnClickListener(v -> finish());
    }

    /**
     * Precondition: `file` is non-null and existed when onCreate ran, which the button wiring
     * ensures.
     */
    public void share() {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, AUTHORITY, file);
        } catch (IllegalArgumentException e) {
            // The file lies outside the provider's paths.
            Toast.makeText(this, R.string.editor_share_failed, Toast.LENGTH_LONG).show();
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        // The MIME type comes from the extension after lower-casing, so "IMG.PNG" gives image/png;
        // every other name is labelled image/jpeg.
        send.setType(file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser lets the user pick the target app each time instead of using a remembered
        // default.
        startActivity(Intent.createChooser(send, getString(R.string.editor_share_title)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up arrow, enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
