/*
 * Follows the real launch path: it checks the Application subclass and its cache, resolves the
 * launcher activity through the package manager instead of naming it, lets the splash delay pass
 * on the main looper, then builds whatever activity the splash started. printViews walks the
 * visible view tree for the console. Native graphics mode makes the drawn bitmap hold real pixels
 * rather than an empty picture.
 */
package com.obravia.libstoryviewer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obravia.libstoryviewer.activity.StoriesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import editor.prophoto.piclayer.R;

/**
 * The start: the app as Android starts it, from the manifest's application and launcher activity,
 * past the splash delay. Prints the screen then on top and writes a picture of it to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsAtTheStoriesScreenWithItsHomePage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof StoryApp);
        // The cache must already exist once the application object has been created, before any
        // activity runs.
        assertTrue(StoryApp.cache != null);

        // Resolved from the manifest's launcher entry, so a change of launcher in the manifest is
        // followed without editing this test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Two seconds of virtual time pass the splash's delay; the splash then starts the next
        // screen and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        Class<? extends Activity> nextClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view is measured and laid out at a real size
        // that can be drawn.
        Activity screen = Robolectric.buildActivity(nextClass, next).setup().visible().get();
        // Twenty rounds of a real 20 ms sleep plus idling give background work started by the
        // pages about 400 ms to post its results before the screen is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("On screen: " + screen.getClass().getName());
        printViews(screen.getWindow().getDecorView(), "  ");
        View root = screen.getWindow().getDecorView();
        // Sized from the decor view, whose width and height are non-zero only because the window
        // was made visible.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target", "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + png.getAbsolutePath());

        assertEquals(StoriesActivity.class, screen.getClass());
        ViewPager pager = screen.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(screen.findViewById(R.id.a4v).isShown());
    }

    private static void printViews(View view, String indent) {
        // Skipping a hidden view skips its whole subtree, since isShown is false for every child
        // of a hidden parent.
        if (!view.isShown()) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // View.NO_ID is -1, so views without an id are skipped; getResourceEntryName throws a
        // RuntimeException for ids generated at runtime, and then the raw number is printed
        // instead.
        if (view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces, so the printout mirrors the tree.
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
