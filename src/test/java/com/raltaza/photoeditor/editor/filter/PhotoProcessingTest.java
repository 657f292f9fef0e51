/*
 * Checks PhotoProcessing.inpaint under Robolectric with native graphics. The input is a 24 x 24
 * image whose middle 8 x 8 square is white, and the mask is white exactly over that square. The
 * test proves that the input bitmap is left unchanged and that every pixel outside the mask is
 * copied exactly. It also checks that every masked pixel gets a colour that blends with the ramp
 * around it.
 */
package com.raltaza.photoeditor.editor.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoProcessingTest {

    private static final int SIZE = 24;

    private static boolean inHole(int x, int y) {
        // Pixels 8 to 15 on both axes: the middle third of the 24 px side.
        return x >= 8 && x < 16 && y >= 8 && y < 16;
    }

    @Test
    public void inpaintFillsTheMaskedHoleFromItsSurroundings() {
        // A left-to-right red ramp with a white blot in the middle; the mask covers the blot.
        Bitmap input = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Bitmap mask = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Red is x * 10, from 0 to 230. The pixels just outside the hole have red 70 at x
                // 7 and 160 at x 16, which are the bounds checked below.
                input.setPixel(x, y, inHole(x, y) ? Color.WHITE : Color.rgb(x * 10, 0, 100));
                mask.setPixel(x, y, inHole(x, y) ? Color.WHITE : Color.TRANSPARENT);
            }
        }
        int[] before = new int[SIZE * SIZE];
        // A snapshot taken before the call, so the test can show that inpaint did not write into
        // its input.
        input.getPixels(before, 0, SIZE, 0, 0, SIZE, SIZE);

        Bitmap output = PhotoProcessing.inpaint(input, mask);

        int[] after = new int[SIZE * SIZE];
        input.getPixels(after, 0, SIZE, 0, 0, SIZE, SIZE);
        for (int i = 0; i < after.length; i++) {
            assertEquals("input changed at " + i, before[i], after[i]);
        }
        int lastRed = -1;
        // Columns are in the outer loop, so row 12 of the hole is visited from left to right.
        // lastRed starts at -1, so the first hole pixel always passes.
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                int p = output.getPixel(x, y);
                if (!inHole(x, y)) {
                    // y * SIZE + x matches the row stride of SIZE used by getPixels.
                    assertEquals(before[y * SIZE + x], p);
                    continue;
                }
                // The blot is gone: no green, the blue and alpha of the rim, red within the rim's
                // range and growing from left to right like the ramp around it.
                assertEquals(255, Color.alpha(p));
                assertEquals(0, Color.green(p));
                assertEquals(100, Color.blue(p));
                assertTrue(Color.red(p) >= 70 && Color.red(p) <= 160);
                if (y == 12) {
                    assertTrue("red at " + x, Color.red(p) > lastRed);
                    lastRed = Color.red(p);
                }
            }
        }
    }
}
