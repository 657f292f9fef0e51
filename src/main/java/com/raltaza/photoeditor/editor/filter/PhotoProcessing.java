/*
 * Loads the native image library when the class is initialised and exposes its bitmap and
 * byte-array routines as static native methods. The inpaint helper wraps one of them so callers
 * get a separate result bitmap. If loading fails, the error is only printed, and calling any
 * native method afterwards throws UnsatisfiedLinkError.
 */
package com.raltaza.photoeditor.editor.filter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    static {
        try {
            System.loadLibrary("nativeimageprocessing");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
    }

    public static native boolean nativeAM(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, int i);

    public static native boolean nativeApplyFilter(int i, int i2, int i3, Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3);

    public static native boolean nativeAutoFill(Bitmap bitmap, Bitmap bitmap2, int i, int i2, int i3);

    public static native boolean nativeChangeFace(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, float[] fArr, float[] fArr2);

    public static native boolean nativeColorTransfer(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3);

    public static native byte[] nativeDecode(byte[] bArr);

    public static native byte[] nativeEncode(byte[] bArr);

    public static native boolean nativeEnhanceImage(int i, int i2, Bitmap bitmap, Bitmap bitmap2);

    public static native int[] nativeGetRect(Bitmap bitmap);

    public static native boolean nativeInpaint(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3);

    public static native boolean nativeInpaint2(Bitmap inputBitmap, Bitmap maskBitmap, Bitmap outputBitmap);

    public static native boolean nativeMerge(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3);

    // Inpaints a copy of the input using the mask; the input itself is left untouched.
    public static Bitmap inpaint(Bitmap inputBitmap, Bitmap maskBitmap) {
        // The copy has the input's size and config, so the output buffer given to the native call
        // matches the input pixel for pixel.
        Bitmap outputBitmap = inputBitmap.copy(inputBitmap.getConfig(), false);
        nativeInpaint2(inputBitmap, maskBitmap, outputBitmap);
        return outputBitmap;
    }
}
