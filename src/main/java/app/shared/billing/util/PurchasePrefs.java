/*
 * Reads and writes two boolean flags in the file named after the package plus _preferences, the
 * name Android's default shared preferences use; both read false until first set. Every call looks
 * the preferences up again through StoryApp.getInstance(), so that object must exist before any
 * call.
 */
package app.shared.billing.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.obravia.libstoryviewer.app.StoryApp;

/**
 * The premium and remove-ads flags, kept in the app's default preferences. Only the premium screen
 * sets them, after Play reports a verified purchase (or no purchase at all).
 */
public class PurchasePrefs {
    private static final String KEY_PREMIUM = "is_premium";
    private static final String KEY_REMOVE_AD = "is_remove_ad";

    private static SharedPreferences prefs() {
        Context context = StoryApp.getInstance();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean isPremium() {
        return prefs().getBoolean(KEY_PREMIUM, false);
    }

    public static void setPremium(boolean premium) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after already sees the new flag.
        prefs().edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public static boolean isRemoveAd() {
        return prefs().getBoolean(KEY_REMOVE_AD, false);
    }

    public static void setRemoveAd(boolean removeAd) {
        prefs().edit().putBoolean(KEY_REMOVE_AD, removeAd).apply();
    }
}
