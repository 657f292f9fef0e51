/*
 * Robolectric tests that drive EditBrataVelMainActivity from launch to share, reading its fields
 * directly to check each stage. Each test opens the screen with title and content extras, answers
 * the image picker with a synthetic PNG from writePhoto, and waits for the cut-out and the layers
 * to appear. It then taps list rows, save buttons or dialog views and inspects the views, the
 * rendered bitmaps and the started intents. waitUntil and idle advance the paused main looper and
 * also sleep in real time, so work on other threads can make progress between steps.
 */
package com.obravia.bratavel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.bratavel.customview.ImageTouchView;
import com.obravia.photoeditor.collage.editor.fotoprocess.doubleModel.DoubleView;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.bratavel.keys.PositionKeys;
import app.bratavel.storage.prefs.SaveFolderPrefs;
import app.editor.bratavel.R;
import app.resource.main.ResId;

/**
 * The pic layer editor as a grid tap opens it: pick, cut out, layer, switch, save and share.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class EditBrataVelMainActivityTest {

    /**
     * The two colours are far apart (224,224,224 against 30,60,200, a channel distance of
     * 194+164+24=382), so countNear's tolerance of 12 never mixes them up.
     */
    private static final int BACKGROUND = Color.rgb(224, 224, 224);
    private static final int PERSON = Color.rgb(30, 60, 200);

    // A person-like shape (head and body) on a plain background, or the background alone.
    private String writePhoto(String name, boolean withPerson) throws Exception {
        // The 200x260 canvas puts a head circle at (100,55) with radius 32, covering y 23 to 87,
        // and a body rectangle from x 60 to 140 and y 90 to 250. The tests sample (100,55) and
        // (100,150) inside the person and (5,5) on the background.
        Bitmap b = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(BACKGROUND);
        if (withPerson) {
            Paint p = new Paint();
            p.setColor(PERSON);
            c.drawCircle(100, 55, 32, p);
            c.drawRect(60, 90, 140, 250, p);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the exact-colour assertions on the cut-out can rely on PERSON
            // surviving the round trip unchanged.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    private EditBrataVelMainActivity open(int title, int content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBrataVelMainActivity.class);
        intent.putExtra(PositionKeys.TITLE_KEY, title);
        intent.putExtra(PositionKeys.CONTENT_KEY, content);
        // setup() runs create, start and resume, and the activity launches the picker during
        // these, which pick then expects as the next started activity.
        return Robolectric.buildActivity(EditBrataVelMainActivity.class, intent).setup().get();
    }

    // Checks the picker start and hands back the photo as the picker does.
    private void pick(EditBrataVelMainActivity activity, String path) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PickImageActivity.class.getName(), started.intent.getComponent().getClassName());
        // The picker must be started for result with request code 233; the result is routed back
        // under this code.
        assertEquals(233, started.requestCode);
        // Clearing the started list means later checks, such as save's wait for the share screen,
        // see only activities started after the pick.
        shadowOf(activity).clearNextStartedActivities();
        // The picked path travels back in the "SELECTED_PHOTOS_BRATAVEL" extra, the same form the
        // activity reads from the real picker.
        Intent data = new Intent().putExtra("SELECTED_PHOTOS_BRATAVEL", path);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    private static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 50 ms looper time plus a 20 ms sleep allow 20 s of looper time and at
        // least 8 s of wall time before the AssertionError.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static void idle(long ms) throws InterruptedException {
        // Runs ms/50 rounds, rounding up, each advancing the looper 50 ms with a 10 ms real sleep;
        // for example idle(200) gives 4 rounds.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    // Waits for the person to be layered with the three image layers loaded.
    private EditBrataVelMainActivity openLayered(int title, int content) throws Exception {
        EditBrataVelMainActivity activity = open(title, content);
        pick(activity, writePhoto("person.png", true));
        // Ready means the cut-out exists, the loaded flag is set, there are three children
        // (background, person, overlay), and the background ImageView has a drawable.
        waitUntil("the layers", () -> activity.sourceBitmap != null && activity.isImageLoaded
                && activity.parent_layout.getChildCount() == 3
                && ((ImageView) activity.parent_layout.getChildAt(0)).getDrawable() != null);
        // The extra 200 ms lets pending layout and drawing settle after the last condition turns
        // true.
        idle(200);
        return activity;
    }

    private static void clickItem(RecyclerView list, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition returns null for rows that aren't bound, so the row is
        // first scrolled into view and laid out.
        list.scrollToPosition(position);
        idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // performClick returns true only when a click listener is attached, so this also proves
        // the row reacts to taps.
        assertTrue(holder.itemView.performClick());
        idle(100);
    }

    private static Bitmap decode(File f, BitmapFactory.Options o) throws Exception {
        byte[] bytes = Files.readAllBytes(f.toPath());
        // The options are passed through so the caller can read outMimeType after decoding and
        // check the real file format.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
    }

    private static int countNear(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                // A pixel counts when the sum of its RGB differences is under 12, ignoring alpha.
                // This absorbs small JPEG and scaling shifts: (32,62,205) against PERSON gives
                // 2+2+5=9 and counts.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 12) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void cancelledPickFinishes() {
        EditBrataVelMainActivity activity = open(0, 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickImageActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick leaves nothing to edit, so the activity must finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personIsCutOutAndLayeredInChosenFrame() throws Exception {
        // Title 3 selects the group and pager page, and content 1 selects the frame within it.
        EditBrataVelMainActivity activity = openLayered(3, 1);

        // The cut-out keeps the person and clears the plain background.
        Bitmap person = activity.sourceBitmap;
        // Alpha 0 at the corner shows the plain background was removed, while the body and head
        // samples keep their exact colour.
        assertEquals(0, Color.alpha(person.getPixel(5, 5)));
        assertEquals(PERSON, person.getPixel(100, 150));
        assertEquals(PERSON, person.getPixel(100, 55));

        // Background, movable person and overlay, in a square as wide as the screen.
        int side = activity.screenWidth;
        // The w360dp qualifier at Robolectric's default mdpi density gives 360 px, and the layer
        // square takes that width on both sides.
        assertEquals(360, side);
        assertEquals(side, activity.parent_layout.getLayoutParams().width);
        assertEquals(side, activity.parent_layout.getLayoutParams().height);
        assertTrue(activity.parent_layout.getChildAt(1) instanceof ImageTouchView);
        assertNotNull(((ImageView) activity.parent_layout.getChildAt(2)).getDrawable());
        assertEquals(View.GONE, activity.sbAlpha.getVisibility());
        assertEquals(3, activity.mViewPager.getCurrentItem());
        // The title extra drives both the pager page and the stored group position.
        assertEquals(3, activity.mPositionGroup);

        // What is drawn: the theme's background colour in the corner and the person in the middle.
        Bitmap shot = activity.captureView(activity.parent_layout);
        assertEquals(side, shot.getWidth());
        Bitmap bg = BitmapFactory.decodeStream(activity.getAssets().open("pic_layer/backgrounds/bling_1.png"));
        // OR-ing with 0xFF000000 forces both alphas to opaque, so only the RGB of the theme
        // background is compared.
        assertEquals(bg.getPixel(0, 0) | 0xFF000000, shot.getPixel(2, 2) | 0xFF000000);
        assertTrue(countNear(shot, PERSON) > 500);
        // Zero pixels near the grey means no part of the photo's background appears anywhere in
        // the composite.
        assertEquals(0, countNear(shot, BACKGROUND));
    }

    @Test
    public void noPersonShowsCheckPeopleDialogWhoseOkFinishes() throws Exception {
        EditBrataVelMainActivity activity = open(0, 0);
        pick(activity, writePhoto("plain.png", false));
        waitUntil("the check-people dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The tv_ok view from the base module identifies the check-people dialog among any
            // others that might be showing.
            return d != null && d.isShowing() && d.findViewById(app.editor.base.R.id.tv_ok) != null;
        });
        // With no person found, nothing is layered and the loading dialog has been hidden before
        // the prompt shows.
        assertNull(activity.sourceBitmap);
        assertEquals(0, activity.parent_layout.getChildCount());
        assertFalse(activity.loadingDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(app.editor.base.R.id.tv_ok).performClick();
        // OK on the prompt ends the editor instead of returning to the picker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupFrameAndTabSwitchTheLayers() throws Exception {
        EditBrataVelMainActivity activity = openLayered(0, 0);
        RecyclerView groups = activity.findViewById(R.id.spiral_group);
        RecyclerView frames = activity.findViewById(R.id.spiral_content);

        // Group "Double": the pager and tab follow, its frames fill the list.
        clickItem(groups, 6);
        // The pager and the stored group follow the group row that was tapped.
        assertEquals(6, activity.mViewPager.getCurrentItem());
        assertEquals(6, activity.mPositionGroup);
        assertEquals("double_0.png", activity.listItemContent.get(0).getName());

        // A Double frame draws through DoubleView with the alpha seek bar.
        clickItem(frames, 1);
        assertEquals(View.VISIBLE, activity.sbAlpha.getVisibility());
        // A Double frame replaces the three layers with a single DoubleView.
        assertEquals(1, activity.parent_layout.getChildCount());
        assertTrue(activity.parent_layout.getChildAt(0) instanceof DoubleView);
        // The 1.5 s wait lets DoubleView load its mask before the first capture.
        idle(1500);
        Bitmap opaque = activity.captureView(activity.parent_layout);
        activity.sbAlpha.setProgress(0);
        Bitmap hidden = activity.captureView(activity.parent_layout);
        // The square lets c serve as both x and y, sampling the centre.
        int c = opaque.getWidth() / 2;
        // The mask covers the middle at full alpha and is gone at alpha 0, leaving the person.
        assertTrue(opaque.getPixel(c, c) != hidden.getPixel(c, c));
        assertEquals(PERSON, hidden.getPixel(c, c));

        // A tap on tab 2 turns the pager and the frame list to that theme; a frame tap then layers
        // the frame shown.
        RecyclerView tabs = activity.findViewById(R.id.recycler_tab_layout_live_sticker);
        clickItem(tabs, 2);
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertEquals(2, activity.mPositionGroup);
        // The frame list now holds the first item of category 2, which matches what
        // getItemsForCategory returns.
        assertEquals(activity.getItemsForCategory(2).get(0).getName(), activity.listItemContent.get(0).getName());
        clickItem(frames, 0);
        // Leaving Double hides the alpha bar and restores the three-layer layout with the movable
        // person in the middle.
        assertEquals(View.GONE, activity.sbAlpha.getVisibility());
        assertEquals(3, activity.parent_layout.getChildCount());
        assertTrue(activity.parent_layout.getChildAt(1) instanceof ImageTouchView);
    }

    // Save button -> SaveQualityDialog -> button -> file in the save folder -> SaveAndShareActivity.
    private File save(EditBrataVelMainActivity activity, int buttonId) throws Exception {
        assertTrue(activity.findViewById(R.id.save).performClick());
        // The 400 ms idle lets the dialog fragment transaction commit before the lookup by tag.
        idle(400);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TAG_SAVE");
        assertNotNull(dialog);
        // The button id chooses the output format, and its click starts the save that ends in the
        // share screen.
        assertTrue(dialog.getDialog().findViewById(buttonId).performClick());
        waitUntil("the share screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        // The saved file's path travels in the "path" extra, and it must sit directly inside the
        // configured save folder.
        File file = new File(next.getStringExtra("path"));
        assertEquals(new File(SaveFolderPrefs.getSaveFolder()), file.getParentFile());
        assertTrue(file.isFile());
        return file;
    }

    @Test
    public void saveDialogComesBackWhenTheScreenIsMadeAgain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditBrataVelMainActivity.class);
        // No title or content extras are given, and the save button is tapped before any photo is
        // picked.
        ActivityController<EditBrataVelMainActivity> controller = Robolectric.buildActivity(EditBrataVelMainActivity.class, intent).setup();
        assertTrue(controller.get().findViewById(R.id.save).performClick());
        idle(400);
        // recreate destroys and rebuilds the activity; the fragment manager restores the
        // "TAG_SAVE" dialog on the new instance.
        controller.recreate();
        idle(100);
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TAG_SAVE");
        assertTrue(dialog.getDialog().findViewById(ResId.btn_cancel_save).performClick());
        idle(100);
        // Cancel dismisses the restored dialog and removes its fragment.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("TAG_SAVE"));
    }

    @Test
    public void savesPngAndJpgThenSharesThem() throws Exception {
        EditBrataVelMainActivity activity = openLayered(0, 1);
        int side = activity.screenWidth;

        File png = save(activity, ResId.btn_save_png);
        assertTrue(png.getName().endsWith(".png"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap saved = decode(png, o);
        assertEquals("image/png", o.outMimeType);
        // The saved picture is the full square, side by side pixels, with the person still
        // visible.
        assertEquals(side, saved.getWidth());
        assertEquals(side, saved.getHeight());
        assertTrue(countNear(saved, PERSON) > 500);

        File jpg = save(activity, ResId.btn_save_jpg);
        assertTrue(jpg.getName().endsWith(".jpg"));
        // Reusing o overwrites outMimeType, so the next assertion reflects the JPEG file.
        decode(jpg, o);
        assertEquals("image/jpeg", o.outMimeType);
        // Saving twice gives two distinct files instead of overwriting the first.
        assertFalse(png.equals(jpg));

        // The share screen shows the picture and shares it through the FileProvider. Robolectric
        // keeps the public Pictures folder outside its external storage root; on a device it lies
        // inside, as the provider's external-path expects.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Intent show = new Intent(activity, SaveAndShareActivity.class).putExtra("path", png.getAbsolutePath());
        // The share screen is built on its own from the PNG path, as save's intent would start it.
        SaveAndShareActivity share = Robolectric.buildActivity(SaveAndShareActivity.class, show).setup().get();
        ImageView preview = share.findViewById(editor.prophoto.piclayer.R.id.img_saved_preview);
        // The preview loads asynchronously, so the test waits for a drawable rather than reading
        // it right away.
        waitUntil("the preview", () -> preview.getDrawable() != null);
        // Glide fits the square picture to the view.
        assertTrue(preview.getDrawable().getIntrinsicWidth() > side / 2);
        // Equal intrinsic sides confirm the square aspect survived loading.
        assertEquals(preview.getDrawable().getIntrinsicWidth(), preview.getDrawable().getIntrinsicHeight());
        share.findViewById(editor.prophoto.piclayer.R.id.btn_share_saved).performClick();
        // The share button wraps an ACTION_SEND intent in a chooser.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the FileProvider authority, not a file path, and it
        // ends with the saved file's name.
        assertEquals("content", uri.getScheme());
        assertEquals("editor.prophoto.piclayer.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(png.getName()));
    }
}
