// Stand-in for the ad SDK's com.chipo.richads.networking.basesdk.app.MainApp, which no package registry
// serves here: a plain Application, so the app's own Application (StoryApp) can extend it and run.
package com.chipo.richads.networking.basesdk.app;

import android.app.Application;

public class MainApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // No ad network is set up here.
    }
}
