/*
 * Stand-in for the app's prebuilt libnativeimageprocessing.so, whose source cannot be had: only
 * the one native method the app calls, PhotoProcessing.nativeInpaint2(input, mask, output).
 * Pixels are read through the Bitmap Java methods (getWidth, getHeight, getPixels) and written
 * through Bitmap's own native pixel setter, so the library needs no libjnigraphics and runs on any
 * JVM host as on Android.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* Smoothing sweeps after the hole has been filled from its rim. */
#define SMOOTH_PASSES 64

/*
 * A mask pixel marks a hole when it is visibly painted: alpha of at least 128 and at least one
 * colour channel of at least 128. White-on-black and colour-on-transparent masks both work.
 */
static int is_hole(jint m) {
    unsigned int a = ((unsigned int) m >> 24) & 0xff;
    unsigned int r = (m >> 16) & 0xff, g = (m >> 8) & 0xff, b = m & 0xff;
    return a >= 128 && (r >= 128 || g >= 128 || b >= 128);
}

/* Average of the given pixels per channel (alpha included), rounded. */
static jint average(const jint *px, int n) {
    unsigned int sum[4] = {0, 0, 0, 0};
    for (int i = 0; i < n; i++) {
        unsigned int p = (unsigned int) px[i];
        for (int c = 0; c < 4; c++) sum[c] += (p >> (c * 8)) & 0xff;
    }
    unsigned int out = 0;
    for (int c = 0; c < 4; c++) out |= ((sum[c] + n / 2) / n) << (c * 8);
    return (jint) out;
}

/* True (and the Java exception cleared) if the last Bitmap call threw. */
static int failed(JNIEnv *env) {
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionClear(env);
    return 1;
}

static jintArray read_pixels(JNIEnv *env, jobject bitmap, int w, int h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID get = (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V");
    jintArray arr = (*env)->NewIntArray(env, w * h);
    if (get == NULL || arr == NULL) { failed(env); return NULL; }
    (*env)->CallVoidMethod(env, bitmap, get, arr, 0, w, 0, 0, w, h);
    return failed(env) ? NULL : arr;
}

static int size_of(JNIEnv *env, jobject bitmap, int *w, int *h) {
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    jmethodID gw = (*env)->GetMethodID(env, cls, "getWidth", "()I");
    jmethodID gh = (*env)->GetMethodID(env, cls, "getHeight", "()I");
    if (gw == NULL || gh == NULL) { failed(env); return 0; }
    *w = (*env)->CallIntMethod(env, bitmap, gw);
    *h = (*env)->CallIntMethod(env, bitmap, gh);
    return !failed(env);
}

/*
 * Fills the holes of px (w x h) in place. First onion peeling: each sweep gives every hole pixel
 * that touches known pixels (8-neighbourhood) their average, so the fill grows inwards from the
 * rim. Then a few sweeps replace each filled pixel by the average of its four neighbours, which
 * smooths the seams between the peeled rings. Known pixels are never changed.
 */
static void inpaint(jint *px, const unsigned char *hole, int w, int h) {
    int n = w * h;
    unsigned char *known = malloc(n);
    unsigned char *ready = malloc(n);
    jint *next = malloc(sizeof(jint) * n);
    if (known == NULL || ready == NULL || next == NULL) goto done;
    int left = 0;
    for (int i = 0; i < n; i++) {
        known[i] = !hole[i];
        if (hole[i]) left++;
    }
    while (left > 0) {
        int filled = 0;
        memset(ready, 0, n);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (known[i]) continue;
                jint around[8];
                int k = 0;
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if ((dx || dy) && xx >= 0 && yy >= 0 && xx < w && yy < h && known[yy * w + xx]) {
                            around[k++] = px[yy * w + xx];
                        }
                    }
                }
                if (k > 0) {
                    next[i] = average(around, k);
                    ready[i] = 1;
                    filled++;
                }
            }
        }
        /* Nothing known anywhere (the whole picture is masked): leave it as it is. */
        if (filled == 0) break;
        for (int i = 0; i < n; i++) {
            if (ready[i]) {
                px[i] = next[i];
                known[i] = 1;
            }
        }
        left -= filled;
    }
    for (int pass = 0; pass < SMOOTH_PASSES; pass++) {
        memcpy(next, px, sizeof(jint) * n);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (!hole[i] || !known[i]) continue;
                jint around[4];
                int k = 0;
                if (x > 0) around[k++] = px[i - 1];
                if (x < w - 1) around[k++] = px[i + 1];
                if (y > 0) around[k++] = px[i - w];
                if (y < h - 1) around[k++] = px[i + w];
                if (k > 0) next[i] = average(around, k);
            }
        }
        memcpy(px, next, sizeof(jint) * n);
    }
done:
    free(known);
    free(ready);
    free(next);
}

/*
 * Writes into output (same size as input and mask) the input with its masked pixels filled from
 * the unmasked ones around them. Returns false, throwing nothing, if the sizes differ or a Bitmap
 * call fails.
 */
JNIEXPORT jboolean JNICALL
Java_com_raltaza_photoeditor_editor_filter_PhotoProcessing_nativeInpaint2(
        JNIEnv *env, jclass clazz, jobject input, jobject mask, jobject output) {
    int w, h, mw, mh, ow, oh;
    if (input == NULL || mask == NULL || output == NULL) return JNI_FALSE;
    if (!size_of(env, input, &w, &h) || !size_of(env, mask, &mw, &mh)
            || !size_of(env, output, &ow, &oh)) return JNI_FALSE;
    if (w <= 0 || h <= 0 || mw != w || mh != h || ow != w || oh != h) return JNI_FALSE;

    jintArray src = read_pixels(env, input, w, h);
    if (src == NULL) return JNI_FALSE;
    jintArray msk = read_pixels(env, mask, w, h);
    if (msk == NULL) return JNI_FALSE;

    int n = w * h;
    jint *px = (*env)->GetIntArrayElements(env, src, NULL);
    jint *mp = (*env)->GetIntArrayElements(env, msk, NULL);
    unsigned char *hole = malloc(n);
    if (px == NULL || mp == NULL || hole == NULL) {
        if (px) (*env)->ReleaseIntArrayElements(env, src, px, JNI_ABORT);
        if (mp) (*env)->ReleaseIntArrayElements(env, msk, mp, JNI_ABORT);
        free(hole);
        return JNI_FALSE;
    }
    for (int i = 0; i < n; i++) hole[i] = (unsigned char) is_hole(mp[i]);
    (*env)->ReleaseIntArrayElements(env, msk, mp, JNI_ABORT);
    inpaint(px, hole, w, h);
    free(hole);
    /* Copies the result back into the Java array src (not into the input bitmap). */
    (*env)->ReleaseIntArrayElements(env, src, px, 0);

    /* Like a native library that locks the pixels, this writes the output whether or not it is
     * mutable: through Bitmap's own native setter on its native pointer. */
    jclass cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    if (cls == NULL) { failed(env); return JNI_FALSE; }
    jfieldID ptr = (*env)->GetFieldID(env, cls, "mNativePtr", "J");
    jmethodID set = ptr == NULL ? NULL
            : (*env)->GetStaticMethodID(env, cls, "nativeSetPixels", "(J[IIIIIII)V");
    if (set == NULL) { failed(env); return JNI_FALSE; }
    (*env)->CallStaticVoidMethod(env, cls, set, (*env)->GetLongField(env, output, ptr),
            src, 0, w, 0, 0, w, h);
    return failed(env) ? JNI_FALSE : JNI_TRUE;
}
