/*
 * Tests the photo picker against real files in Robolectric's external storage: setUp grants read
 * permission and roots external storage at the parent of the public folders, createPhotos writes
 * files with fixed modification times, and open waits for the background scan before laying out
 * the grid. The grid lists newest first, so after createPhotos position 0 is a.jpg (5000), 1 is
 * b.PNG, 2 is c.gif, 3 is d.jpeg and 4 is e.webp (1000). Every tap re-lays the grid so the next
 * tap finds bound holders, and results are read from the activity's shadow after Done or back.
 */
package com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bratavel.editor.common.picker.core.photo.api.ImagePicker;
import app.editor.studio.core.ui.picker.gallery.GalleryPicker;
import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class PickImageActivityTest {

    /**
     * Kept to compare returned paths; the two extra files in createPhotos are not kept because the
     * picker must never list them.
     */
    private File newest, second, gif, nested, oldest;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // As on a device, the public folders lie inside external storage (the FileProvider root).
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
    }

    // Photos in Pictures (also in a sub folder) and DCIM, plus files the picker must leave out.
    private void createPhotos() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Modification times set grid order, highest first; the filtered files get 6000, so they
        // would head the list if they were not left out.
        newest = file(new File(pictures, "a.jpg"), 5000);
        // b.PNG checks that the extension match ignores case; d.jpeg sits two folders deep to
        // check that the scan descends into sub folders.
        second = file(new File(dcim, "Camera/b.PNG"), 4000);
        gif = file(new File(pictures, "c.gif"), 3000);
        nested = file(new File(pictures, "trip/day1/d.jpeg"), 2000);
        oldest = file(new File(dcim, "e.webp"), 1000);
        file(new File(pictures, "notes.txt"), 6000);
        file(new File(dcim, ".thumbnails/t.jpg"), 6000);
    }

    private static File file(File f, long time) throws IOException {
        // Parent folders are created first because FileOutputStream does not create them.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Set after writing, because the write itself updates the modification time.
        f.setLastModified(time);
        return f;
    }

    private static Intent pickIntent(int min, int max) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class);
        intent.putExtra(PickImageActivity.KEY_LIMIT_MIN_IMAGE, min);
        intent.putExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, max);
        return intent;
    }

    // Starts the picker and waits for its background scan to reach the grid.
    private static PickImageActivity open(Intent intent) throws InterruptedException {
        PickImageActivity activity = Robolectric.buildActivity(PickImageActivity.class, intent).setup().get();
        View loading = activity.findViewById(R.id.picker_loading);
        // Up to 500 rounds of 10 ms, about five seconds, for the scan thread; each idle delivers
        // to the grid whatever the thread posted to the main looper.
        for (int i = 0; i < 500 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, loading.getVisibility());
        // A RecyclerView binds item views only after measure and layout; without this,
        // findViewHolderForAdapterPosition returns null.
        layout(grid(activity));
        return activity;
    }

    private static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.picker_grid);
    }

    private static void layout(RecyclerView grid) {
        // A fixed, tall size so the positions the tests tap are bound without scrolling.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
    }

    private static void tap(Activity activity, int position) {
        RecyclerView grid = grid(activity);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Re-laid after each tap so changed items are rebound before the next lookup.
        layout(grid);
    }

    private static void done(Activity activity) {
        activity.findViewById(R.id.picker_done).performClick();
    }

    @Test
    public void collagePickWithinLimitsReturnsPathsInTapOrder() throws Exception {
        createPhotos();
        PickImageActivity activity = open(pickIntent(2, 9));
        // Positions 2 and 0 are c.gif and a.jpg; the paths come back in tap order, not grid order.
        tap(activity, 2);
        tap(activity, 0);
        assertEquals("2 / 9", ((TextView) activity.findViewById(R.id.picker_count)).getText().toString());
        done(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList(gif.getAbsolutePath(), newest.getAbsolutePath()),
                result.getStringArrayListExtra("SELECTED_PHOTOS"));
        // SELECTED_PHOTOS_BRATAVEL carries only the first picked path.
        assertEquals(gif.getAbsolutePath(), result.getStringExtra("SELECTED_PHOTOS_BRATAVEL"));
    }

    @Test
    public void countsOutsideTheLimitsAreRefused() throws Exception {
        createPhotos();
        PickImageActivity activity = open(pickIntent(2, 3));
        // Below the minimum Done only warns.
        tap(activity, 0);
        done(activity);
        assertFalse(activity.isFinishing());
        assertEquals("Pick at least 2 photos", ShadowToast.getTextOfLatestToast());

        // A fourth pick over the maximum of three is refused; untapping frees a place.
        tap(activity, 1);
        tap(activity, 2);
        tap(activity, 3);
        assertEquals("You can pick at most 3 photos", ShadowToast.getTextOfLatestToast());
        // Untapping position 0 leaves positions 1 and 2, so position 4 fits: the result is b.PNG,
        // c.gif, e.webp.
        tap(activity, 0);
        tap(activity, 4);
        done(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(second.getAbsolutePath(), gif.getAbsolutePath(), oldest.getAbsolutePath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void builderCallersGetTheSinglePathTheyRead() throws Exception {
        createPhotos();
        // A plain host activity receives the startActivityForResult calls the builders make.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Runnable> callers = Arrays.asList(
                () -> ImagePicker.builder().setMaxCount(1).setCameraEnabled(false).setGifEnabled(false).start(host, 233, 21),
                () -> GalleryPicker.builder().setCount(1).setCameraEnabled(false).setPreviewEnabled(false).start(host, 233, 34),
                () -> ImagePicker.builder().setMaxCount(1).start(host));
        List<Integer> types = new ArrayList<>();
        for (Runnable caller : callers) {
            caller.run();
            ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
            // All three builders use request code 233, including the start(host) form that is
            // given no code.
            assertEquals(233, started.requestCode);
            assertEquals(PickImageActivity.class.getName(), started.intent.getComponent().getClassName());
            PickImageActivity picker = open(started.intent);
            // With room for one photo a second tap replaces the first.
            tap(picker, 0);
            tap(picker, 1);
            done(picker);
            Intent result = shadowOf(picker).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertEquals(second.getAbsolutePath(), result.getStringExtra("SELECTED_PHOTOS_BRATAVEL"));
            assertEquals(1, result.getStringArrayListExtra("SELECTED_PHOTOS").size());
            // -1 is the default read when KEY_PICK_TYPE is absent: the plain start(host) call sets
            // no type, while the other two pass 21 and 34 through to the result.
            types.add(result.getIntExtra("KEY_PICK_TYPE", -1));
        }
        assertEquals(Arrays.asList(21, 34, -1), types);
    }

    @Test
    public void backCancelsWithoutPaths() throws Exception {
        createPhotos();
        PickImageActivity activity = open(pickIntent(1, 1));
        tap(activity, 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Back returns RESULT_CANCELED with no data, even though a photo was selected.
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void gifSwitchChangesTheGrid() throws Exception {
        createPhotos();
        // Defaults: gif shown; hidden folders and other files never listed.
        assertEquals(5, grid(open(pickIntent(1, 9))).getAdapter().getItemCount());

        Intent intent = pickIntent(1, 1);
        intent.putExtra(PickImageActivity.KEY_SHOW_GIF, false);
        // The four photos that are not gifs.
        assertEquals(4, grid(open(intent)).getAdapter().getItemCount());
    }

    @Test
    public void emptyDeviceShowsEmptyList() throws Exception {
        // Without createPhotos the scan finds nothing; Done with nothing selected against a
        // minimum of one leaves the screen open.
        PickImageActivity activity = open(pickIntent(1, 1));
        assertEquals(0, grid(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.picker_empty).getVisibility());
        done(activity);
        assertFalse(activity.isFinishing());
    }
}
