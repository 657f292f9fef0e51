/*
 * Stand-in for Huawei's ML Kit image segmentation analyzer, which no package registry serves
 * here. It has no trained model: it takes the colour most common along the picture's border as
 * the background (the median of each channel), keeps every pixel that differs clearly from it
 * as the person and makes the rest transparent. The work runs off the main thread and the Task
 * reports on the main thread, as the SDK does.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MLImageSegmentationAnalyzer {

    /** Sum of the channel differences above which a pixel is not background. */
    private static final int TOLERANCE = 60;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final MLImageSegmentationSetting setting;

    /**
     * The setting is stored but never read, so every analyzer type gets the same border-colour
     * cut. In ML Kit, the analyzer type selects the kind of segmentation.
     */
    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
        this.setting = setting;
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        Task<MLImageSegmentation> task = new Task<>();
        WORKER.execute(() -> {
            try {
                task.setResult(analyse(frame));
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    private MLImageSegmentation analyse(MLFrame frame) {
        Bitmap bitmap = frame == null ? null : frame.getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("The frame holds no picture");
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        int background = borderColor(pixels, w, h);
        byte[] masks = new byte[w * h];
        int[] out = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int diff = Math.abs(Color.red(p) - Color.red(background))
                    + Math.abs(Color.green(p) - Color.green(background))
                    + Math.abs(Color.blue(p) - Color.blue(background));
            if (Color.alpha(p) > 0 && diff > TOLERANCE) {
                masks[i] = MLImageSegmentation.HUMAN;
                out[i] = p;
            }
        }
        Bitmap foreground = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        foreground.setPixels(out, 0, w, 0, 0, w, h);
        return new MLImageSegmentation(foreground, masks);
    }

    // The median of each channel over the outermost rows and columns.
    private static int borderColor(int[] pixels, int w, int h) {
        int count = h > 1 ? 2 * w + 2 * Math.max(0, h - 2) : w;
        int[] r = new int[count];
        int[] g = new int[count];
        int[] b = new int[count];
        int n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (y == 0 || y == h - 1 || x == 0 || x == w - 1) {
                    int p = pixels[y * w + x];
                    r[n] = Color.red(p);
                    g[n] = Color.green(p);
                    b[n] = Color.blue(p);
                    n++;
                }
                if (y > 0 && y < h - 1 && x == 0 && w > 1) {
                    x = w - 2;
                }
            }
        }
        Arrays.sort(r, 0, n);
        Arrays.sort(g, 0, n);
        Arrays.sort(b, 0, n);
        return Color.rgb(r[n / 2], g[n / 2], b[n / 2]);
    }
}
