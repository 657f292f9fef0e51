/*
 * Reads and writes one string key in the preferences file named after the package plus
 * _preferences, returning "en" while nothing is stored.
 */
package app.global.util.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The language chosen on the settings screen ("en", "vi" or "cn"), kept in the app's default
 * preferences; "en" until one is chosen.
 */
public class LanguagePreferences {
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "en";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String getLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    public static void setLanguage(Context context, String language) {
        // Stored as given, with no check against the three codes.
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
    }
}
