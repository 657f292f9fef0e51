/*
 * Saves a bitmap into the folder from SaveFolderPrefs under a timestamped name that never clashes
 * with an existing file, creating the folder first when it is missing. JPG output is first drawn
 * onto a white canvas, while PNG is written from the bitmap itself. A failure to create the
 * folder, compress or write deletes any partial file and returns null.
 */
package app.editor.studio.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import app.bratavel.storage.prefs.SaveFolderPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes finished pictures into the save folder the user chose.
 */
public class SaveUtils {

    /**
     * Any type other than TYPE_PNG, not only TYPE_JPG, is written as JPG.
     */
    public static final int TYPE_JPG = 0;
    public static final int TYPE_PNG = 1;

    /**
     * Writes the bitmap as a new file (type 0 = JPG, 1 = PNG) and returns it, or null when there
     * is nothing to write or the folder cannot be written.
     */
    public static File saveBitmap(Bitmap bitmap, int type) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        String folderPath = SaveFolderPrefs.getSaveFolder();
        if (folderPath == null) {
            return null;
        }
        File folder = new File(folderPath);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        boolean png = type == TYPE_PNG;
        // Example: a save at 14:03:07 gives a name ending in _140307. Locale.US keeps the digits
        // ASCII whatever the device language.
        String base = "PicLayer_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String ext = png ? ".png" : ".jpg";
        File file = new File(folder, base + ext);
        // Never overwrite an earlier picture saved in the same second.
        for (int i = 1; file.exists(); i++) {
            // If PicLayer_X.jpg exists, the loop tries PicLayer_X_1.jpg, then PicLayer_X_2.jpg,
            // and stops at the first free name.
            file = new File(folder, base + "_" + i + ext);
        }

        Bitmap out = bitmap;
        if (!png) {
            // JPG has no alpha: transparent parts become white, not black.
            out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 95 applies to JPEG only; PNG is lossless and ignores the quality value.
            if (!out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, png ? 100 : 95, fos)) {
                fos.close();
                file.delete();
                return null;
            }
            fos.flush();
        } catch (IOException e) {
            Log.e("SaveUtils", "cannot write " + file, e);
            file.delete();
            return null;
        }
        return file;
    }
}
