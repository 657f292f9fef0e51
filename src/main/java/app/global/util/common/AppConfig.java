/*
 * Static read-only queries for the screens: the version name from the package manager, a resource
 * flag for hiding premium, and the stored purchase state from PurchasePrefs. Each call looks the
 * value up again through the StoryApp instance or PurchasePrefs; nothing is cached here.
 */
package app.global.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.obravia.libstoryviewer.app.StoryApp;

import app.shared.billing.util.PurchasePrefs;
import editor.prophoto.piclayer.R;

/**
 * App-wide settings the screens ask for: the installed version, whether premium offers are hidden,
 * and whether the user owns premium.
 */
public class AppConfig {

    // versionName of the installed package, or "" if the package manager does not know it.
    public static String getVersionName() {
        Context context = StoryApp.getInstance();
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; that case and a failed lookup both
            // give an empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Set by the bool resource premium_hidden (off in this build).
    public static boolean isPremiumHidden() {
        return StoryApp.getInstance().getResources().getBoolean(R.bool.premium_hidden);
    }

    // True once the premium screen has stored a verified premium purchase.
    public static boolean isPremium() {
        return PurchasePrefs.isPremium();
    }
}
