/*
 * Stores the Application instance in a static for global access. onCreate also creates one
 * process-wide ExoPlayer SimpleCache in the app cache directory, evicting least recently used
 * content.
 */
package com.obravia.libstoryviewer.app;

import com.chipo.richads.networking.basesdk.app.MainApp;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public class StoryApp extends MainApp {

    public static SimpleCache cache;

    private static StoryApp instance;

    // The app-wide context for the static preference helpers.
    public static StoryApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The cap is 90 × 1024 × 1024 = 94,371,840 bytes.
        LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(90 * 1024 * 1024);
        ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(this);

        // ExoPlayer allows only one SimpleCache per folder at a time, so an existing instance is
        // reused.
        if (cache == null) {
            cache = new SimpleCache(getCacheDir(), evictor, databaseProvider);
        }
    }
}
