/*
 * Lists the plain files of the save folder on one shared background thread, sorted by
 * last-modified time, then swaps them into a caller-owned list on the main thread. load reads the
 * folder path from SaveFolderPrefs on the calling thread, listFiles does the disk work on
 * EXECUTOR, and the posted main-thread step clears and refills the list before calling the
 * callback. The list given to the constructor is shared with the caller and is changed only inside
 * that main-thread step.
 */
package app.bratavel.editor.common.gallery.task;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.bratavel.storage.prefs.SaveFolderPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lists the plain files of the save folder off the main thread and fills the given list with
 * their paths, newest first.
 */
public class SavedFilesLoader {

    /**
     * One thread for every loader in the process, so overlapping load calls scan the folder one
     * after another, in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final FragmentActivity activity;
    private final ArrayList<String> files;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onLoaded(ArrayList<String> files);
    }

    public SavedFilesLoader(FragmentActivity activity, ArrayList<String> files) {
        this.activity = activity;
        this.files = files;
    }

    // Reads the folder in the background; the list changes and the callback runs on the main
    // thread, and not at all once the activity is gone.
    public void load(final Callback callback) {
        // Read on the caller's thread before the hop, so the scan uses the folder that was set
        // when load was called.
        final String folder = SaveFolderPrefs.getSaveFolder();
        EXECUTOR.execute(() -> {
            final List<String> found = listFiles(folder);
            mainHandler.post(() -> {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                files.clear();
                files.addAll(found);
                if (callback != null) {
                    callback.onLoaded(files);
                }
            });
        });
    }

    private static List<String> listFiles(String folder) {
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the path is missing or is not a readable directory; that
        // case yields an empty list, which still clears the caller's list.
        File[] children = new File(folder).listFiles();
        if (children == null) {
            return paths;
        }
        // Newest first, so the last saved picture leads the album.
        List<File> sorted = new ArrayList<>(Arrays.asList(children));
        // Comparing b to a puts larger timestamps first: files modified at 200 and 100 come out as
        // 200, then 100. Directories are sorted too but are dropped by the isFile check below.
        Collections.sort(sorted, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : sorted) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
