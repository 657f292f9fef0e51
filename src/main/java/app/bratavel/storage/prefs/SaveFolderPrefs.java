/*
 * Stores the editor's save folder path as one string in a private preferences file, reached
 * through the StoryApp instance. getSaveFolder falls back to a folder under the public Pictures
 * directory while nothing is stored, and setSaveFolder writes with apply.
 */
package app.bratavel.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.obravia.libstoryviewer.app.StoryApp;

import java.io.File;

/**
 * Keeps the folder the editor saves its pictures into, in the app's preferences.
 */
public final class SaveFolderPrefs {

    private static final String PREFS_NAME = "save_folder_prefs";
    private static final String KEY_SAVE_FOLDER = "save_folder";
    // Name of the app's own folder under the public Pictures folder.
    private static final String DEFAULT_FOLDER_NAME = "PicLayer";

    private SaveFolderPrefs() {
    }

    private static SharedPreferences prefs() {
        // StoryApp.getInstance supplies the context, so callers need no Context of their own.
        return StoryApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // <public Pictures>/PicLayer, used until the user picks another folder.
    private static String getDefaultFolder() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(pictures, DEFAULT_FOLDER_NAME).getAbsolutePath();
    }

    public static String getSaveFolder() {
        return prefs().getString(KEY_SAVE_FOLDER, getDefaultFolder());
    }

    // Stored as given.
    public static void setSaveFolder(String folder) {
        // apply updates memory at once and disk later, so a getSaveFolder call right after this
        // already sees the new value.
        prefs().edit().putString(KEY_SAVE_FOLDER, folder).apply();
    }
}
