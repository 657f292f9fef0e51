/*
 * Tests the home page shown inside StoriesActivity and the album screen it opens. openHome starts
 * the activity and finds the HomeFragment. laidOut then measures and lays out one of its
 * RecyclerViews by hand so item views exist, and tapAndGetStarted clicks an item and pops the
 * activity start it caused from the activity's shadow. The album tests launch
 * MakeBeautysAlbumActivity and poll with waitFor, because its grid and empty view change some time
 * after setup returns. The folder tests create files under the folder from SaveFolderPrefs before
 * opening the page or album.
 */
package photoeditor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravia.bratavel.activity.BrataVelTopicActivity;
import com.obravia.libstoryviewer.activity.StoriesActivity;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.bratavel.storage.prefs.SaveFolderPrefs;
import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by openHome and read by tapAndGetStarted, so each test must open the home page before
     * tapping.
     */
    private StoriesActivity activity;

    // The main screen with the home page (page 0) shown.
    private HomeFragment openHome() {
        activity = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // Idling runs the fragment work posted during setup, so HomeFragment is in the manager.
        // Clearing the started activities drops any launched during start-up, so later reads see
        // only the taps.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // An exact 480 x 3000 size forces a layout pass, which binds view holders.
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, and
        // item would then throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list;
    }

    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private IntentForResult tapAndGetStarted(RecyclerView list, int position) {
        item(list, position).performClick();
        // Removes the next started intent, with its request code, from the shadow's queue, so each
        // tap is read exactly once. It gives null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms sleep, about 5 seconds, idling the main looper each round so
        // that work posted to it gets delivered. The final assertion fails the test if the
        // condition never came true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static File file(File dir, String name) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        // createNewFile returns false for a file that already exists, so a file left over from
        // before fails here.
        assertTrue(f.createNewFile());
        return f;
    }

    @Test
    public void topicCardsOpenThePickerForEachTool() {
        HomeFragment home = openHome();
        RecyclerView topics = laidOut(home.getView(), R.id.a4v);
        assertEquals(6, topics.getAdapter().getItemCount());
        assertEquals("Change Backround", ((TextView) item(topics, 3).findViewById(R.id.afb)).getText().toString());

        // Collage: the multi-photo picker, 2 to 9 photos.
        Intent collage = tapAndGetStarted(topics, 0).intent;
        assertEquals(PickImageActivity.class.getName(), collage.getComponent().getClassName());
        // Missing extras read as 0, so both limits must really be set.
        assertEquals(2, collage.getIntExtra(PickImageActivity.KEY_LIMIT_MIN_IMAGE, 0));
        assertEquals(9, collage.getIntExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 0));

        // Tattoo, Photo Editor, Change Backround, Brush: one photo, no camera, no gif, request 233.
        int[] positions = {1, 2, 3, 5};
        // Types pair with positions by index. Because the default is -1, the Photo Editor entry
        // passes whether KEY_PICK_TYPE is absent or set to -1.
        int[] types = {21, -1, 14, 26};
        for (int i = 0; i < positions.length; i++) {
            IntentForResult started = tapAndGetStarted(topics, positions[i]);
            assertEquals(233, started.requestCode);
            assertEquals(PickImageActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(1, started.intent.getIntExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 0));
            // The default of true makes these checks pass only for an explicit false.
            assertFalse(started.intent.getBooleanExtra(PickImageActivity.KEY_SHOW_GIF, true));
            assertFalse(started.intent.getBooleanExtra(PickImageActivity.KEY_SHOW_CAMERA, true));
            assertEquals(types[i], started.intent.getIntExtra("KEY_PICK_TYPE", -1));
        }
    }

    @Test
    public void categoryCardsOpenTheirGroup() {
        RecyclerView categories = laidOut(openHome().getView(), R.id.a4w);
        assertEquals("Bling", ((TextView) item(categories, 0).findViewById(R.id.afa)).getText().toString());
        // The group sent for each category card, in card order 0 to 5.
        int[] groups = {3, 8, 9, 17, 19, 2};
        for (int i = 0; i < groups.length; i++) {
            Intent intent = tapAndGetStarted(categories, i).intent;
            assertEquals(BrataVelTopicActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(groups[i], intent.getIntExtra("POSITION_GROUP", -1));
        }
    }

    @Test
    public void viewMadeAgainKeepsSixCardsInEachGrid() {
        HomeFragment home = openHome();
        // Detaching and then attaching destroys the fragment's view and makes it again, so both
        // grids and their adapters are built a second time.
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(6, laidOut(home.getView(), R.id.a4v).getAdapter().getItemCount());
        RecyclerView categories = laidOut(home.getView(), R.id.a4w);
        assertEquals(6, categories.getAdapter().getItemCount());
        assertEquals(2, tapAndGetStarted(categories, 5).intent.getIntExtra("POSITION_GROUP", -1));
    }

    @Test
    public void galleryShowsTheSavedPictures() throws Exception {
        // Two files go at the top level and one in a subfolder. The grid must count 2, so the
        // subfolder's file is left out and the .png counts alongside the .jpg.
        File folder = new File(SaveFolderPrefs.getSaveFolder());
        file(folder, "one.jpg");
        file(folder, "two.png");
        file(new File(folder, "sub"), "three.jpg");
        RecyclerView topics = laidOut(openHome().getView(), R.id.a4v);

        Intent intent = tapAndGetStarted(topics, 4).intent;
        assertEquals(MakeBeautysAlbumActivity.class.getName(), intent.getComponent().getClassName());
        // The intent started by the tap is used to launch the album, so any extras the home page
        // put in it reach the album.
        MakeBeautysAlbumActivity album = Robolectric.buildActivity(MakeBeautysAlbumActivity.class, intent).setup().get();
        RecyclerView grid = album.findViewById(R.id.album_grid);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, album.findViewById(R.id.album_empty).getVisibility());
    }

    @Test
    public void albumOfMissingFolderSaysSo() throws Exception {
        // A path that does not exist: the album must end up with an empty grid and its empty view
        // shown.
        SaveFolderPrefs.setSaveFolder("/no/such/folder");
        MakeBeautysAlbumActivity album = Robolectric.buildActivity(MakeBeautysAlbumActivity.class).setup().get();
        View empty = album.findViewById(R.id.album_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.album_grid)).getAdapter().getItemCount());
    }

    @Test
    public void homeCollectsThePlainFilesOfTheChosenSaveFolder() throws Exception {
        // Mine sits beside the default save folder. getCanonicalFile drops the .., so the stored
        // path matches the getAbsolutePath values compared below.
        File folder = new File(SaveFolderPrefs.getSaveFolder(), "../Mine").getCanonicalFile();
        File a = file(folder, "a.jpg");
        File b = file(folder, "b.jpg");
        file(new File(folder, "old"), "c.jpg");
        SaveFolderPrefs.setSaveFolder(folder.getPath());

        HomeFragment home = openHome();
        // Sorted first because the order of a file listing is not fixed; imagePaths is read
        // straight from the field.
        home.imagePaths.sort(null);
        // c.jpg under old lies in a subfolder, so only a and b count.
        assertEquals(Arrays.asList(a.getAbsolutePath(), b.getAbsolutePath()), home.imagePaths);
    }

    @Test
    public void allPicLayersButtonLogsTheEventAndOpensTopics() {
        HomeFragment home = openHome();
        home.getView().findViewById(R.id.g4).performClick();
        // ShadowLog keeps what went through android.util.Log, so the event must show up as a log
        // under the FirebaseAnalytics tag that names SPLASH_PREMIUM_EVENT.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.contains("SPLASH_PREMIUM_EVENT")));
        assertEquals(BrataVelTopicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
