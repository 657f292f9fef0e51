/*
 * Checks how SegmentUtils treats alpha as foreground, and how SaveUtils writes files. NATIVE
 * graphics mode is used so pixels and encoded files behave as on a device. cropBitmap must return
 * the bounding box of every pixel with nonzero alpha, or null when there is none. hasPerson needs
 * at least 2% of the pixels to be foreground. saveBitmap writes PNG with alpha for format 1 and
 * JPG over white for format 0, into the saved folder, under a new name each time. It returns null
 * for a null bitmap or a folder it cannot make.
 */
package app.editor.studio.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import app.bratavel.storage.prefs.SaveFolderPrefs;

/**
 * The foreground rules and the save formats.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SegmentUtilsTest {

    // A transparent 100 x 100 picture with an opaque red block.
    private static Bitmap withBlock(int left, int top, int right, int bottom) {
        // A new ARGB_8888 bitmap starts fully transparent, and right and bottom are exclusive. The
        // block therefore covers (right - left) * (bottom - top) pixels, and withBlock(0, 0, 0, 0)
        // has none.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                b.setPixel(x, y, Color.RED);
            }
        }
        return b;
    }

    private static Bitmap decode(File f, BitmapFactory.Options o) throws Exception {
        byte[] bytes = Files.readAllBytes(f.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
    }

    @Test
    public void cropKeepsExactlyTheOpaquePart() {
        Bitmap b = withBlock(10, 20, 40, 80);
        b.setPixel(90, 5, Color.argb(1, 0, 0, 0));
        Bitmap crop = SegmentUtils.cropBitmap(b);
        // From (10, 5) to (90, 79): the faint pixel counts too.
        assertEquals(81, crop.getWidth());
        // Both bounds are inclusive: width is 90 - 10 + 1 = 81 and height is 79 - 5 + 1 = 75. Crop
        // pixel (0, 15) is source (10, 20), the block's top-left corner. Crop pixel (0, 0) is
        // source (10, 5), which lies outside the block.
        assertEquals(75, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 15));
        assertEquals(0, Color.alpha(crop.getPixel(0, 0)));
        // A picture with no pixel above zero alpha has no box, and gives null rather than an empty
        // bitmap.
        assertNull(SegmentUtils.cropBitmap(withBlock(0, 0, 0, 0)));
    }

    @Test
    public void personNeedsTwoPercentForeground() {
        // 200 of 10000 pixels is exactly the minimum, 199 is not enough.
        assertTrue(SegmentUtils.hasPerson(withBlock(0, 0, 20, 10)));
        // A 20 x 10 block is 200 of 10000 pixels, exactly 2%. Clearing one pixel leaves 199 and
        // must fail the check.
        Bitmap short1 = withBlock(0, 0, 20, 10);
        short1.setPixel(0, 0, Color.TRANSPARENT);
        assertFalse(SegmentUtils.hasPerson(short1));
        assertFalse(SegmentUtils.hasPerson(withBlock(0, 0, 0, 0)));
    }

    @Test
    public void pngKeepsTransparencyAndJpgGetsWhite() throws Exception {
        Bitmap b = withBlock(25, 25, 75, 75);

        // Format 1 is expected to give a .png file and format 0 a .jpg file, as the name and MIME
        // checks below show.
        File png = SaveUtils.saveBitmap(b, 1);
        File jpg = SaveUtils.saveBitmap(b, 0);
        File again = SaveUtils.saveBitmap(b, 1);
        File folder = new File(SaveFolderPrefs.getSaveFolder());
        assertEquals(folder, png.getParentFile());
        assertEquals(folder, jpg.getParentFile());
        // Saving twice in the same second writes a second file.
        assertNotEquals(png, again);
        assertTrue(png.getName().endsWith(".png") && jpg.getName().endsWith(".jpg"));

        // The same Options object is reused, and each decode overwrites outMimeType. Each MIME
        // check therefore reads the format of the file just decoded.
        BitmapFactory.Options o = new BitmapFactory.Options();
        Bitmap p = decode(png, o);
        assertEquals("image/png", o.outMimeType);
        // Pixel (2, 2) lies outside the block spanning 25 to 74, so in the PNG it keeps zero
        // alpha.
        assertEquals(0, Color.alpha(p.getPixel(2, 2)));
        assertEquals(Color.RED, p.getPixel(50, 50));

        Bitmap j = decode(jpg, o);
        assertEquals("image/jpeg", o.outMimeType);
        int corner = j.getPixel(2, 2);
        // JPEG has no alpha, so transparent areas must come out near white. The margin of 245
        // allows for lossy compression.
        assertTrue(Color.red(corner) > 245 && Color.green(corner) > 245 && Color.blue(corner) > 245);
        int middle = j.getPixel(50, 50);
        // The block must still read as strong red after compression, within a wider margin because
        // JPEG blurs colour.
        assertTrue(Color.red(middle) > 230 && Color.green(middle) < 30);

        assertNull(SaveUtils.saveBitmap(null, 1));
        // A folder that cannot be made gives no file.
        SaveFolderPrefs.setSaveFolder(new File(png, "sub").getPath());
        assertNull(SaveUtils.saveBitmap(b, 1));
    }
}
