/*
 * Stand-in for Huawei's ML Kit segmentation result, which no package registry serves here: the
 * cut-out foreground and the per-pixel class of the analysed picture.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {

    /** Pixel classes in getMasks(). */
    public static final byte BACKGROUND = 0;
    public static final byte HUMAN = 1;

    private final Bitmap foreground;
    private final byte[] masks;

    public MLImageSegmentation(Bitmap foreground, byte[] masks) {
        this.foreground = foreground;
        this.masks = masks;
    }

    /** The picture with every background pixel made transparent. */
    public Bitmap getForeground() {
        return foreground;
    }

    /** One class per pixel, row by row. */
    public byte[] getMasks() {
        return masks;
    }
}
