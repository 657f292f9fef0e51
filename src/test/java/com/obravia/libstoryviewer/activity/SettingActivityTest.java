/*
 * Drives the settings screen under Robolectric and checks each row by what it causes: the stored
 * language and the resource locale, the save-folder dialog writing SaveFolderPrefs, and the policy
 * and terms pages opened in WebViewActivity. It also covers the store link used for rating and
 * sharing, the premium entries, the version text and closing. Each test builds its own activity
 * through start(), because several checks read the next started intent, or state the screen reads
 * when it is created. Idling the main looper after spinner selections lets the selection callback
 * run before the stored value is read.
 */
package com.obravia.libstoryviewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.bratavel.storage.prefs.SaveFolderPrefs;
import app.global.util.common.LanguagePreferences;
import app.shared.billing.util.PurchasePrefs;
import editor.prophoto.piclayer.R;
import photoeditor.home.NameInputDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Captured when the test instance is made, so restoreLocale can put back the JVM-wide default
     * in case a language switch changed it; otherwise the change would leak into later tests in
     * the same JVM.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the views and their click
     * listeners are ready when this returns.
     */
    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void languageSpinnerStartsOnStoredLanguageAndStoresTheChoice() {
        LanguagePreferences.setLanguage(RuntimeEnvironment.getApplication(), "vi");
        SettingActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.a_n);
        // Runs queued main-thread work, including any selection callback, before the checks; the
        // third assertion shows the start-up selection leaves the stored "vi" unchanged.
        shadowOf(Looper.getMainLooper()).idle();

        // Three entries: as the later steps show, position 0 stores "en" and position 2 stores
        // "cn".
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("Vietnamese", spinner.getSelectedItem().toString());
        assertEquals("vi", LanguagePreferences.getLanguage(activity));

        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", LanguagePreferences.getLanguage(activity));
        // The choice is applied to the activity's resources as well, not only written to
        // LanguagePreferences.
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cn", LanguagePreferences.getLanguage(activity));
    }

    @Test
    public void saveFolderRowOpensDialogThatStoresTheTypedFolder() {
        SettingActivity activity = start();
        // The click must show a NameInputDialog already filled with the current save folder.
        activity.findViewById(R.id.g9).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NameInputDialog);
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.lp);
        assertEquals(SaveFolderPrefs.getSaveFolder(), input.getText().toString());

        input.setText("My Layers");
        // This looks up g9 on the dialog, not on the activity, so it is the dialog's own view; its
        // click stores the typed text at once, before the dialog is closed.
        dialog.findViewById(R.id.g9).performClick();
        assertEquals("My Layers", SaveFolderPrefs.getSaveFolder());

        dialog.findViewById(R.id.fo).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void policyAndTermsOpenTheirPagesWithTitles() throws Exception {
        // Parallel arrays: index 0 holds the policy row, page and title, and index 1 holds the
        // terms ones.
        int[] rows = {R.id.g3, R.id.gu};
        String[] pages = {"pol.html", "tos.html"};
        int[] titles = {R.string.a2v, R.string.a40};
        for (int i = 0; i < rows.length; i++) {
            // A fresh activity per pass means each getNextStartedActivity call sees only the
            // intent caused by that pass's click.
            SettingActivity activity = start();
            activity.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            String url = "file:///android_asset/" + pages[i];
            assertEquals(url, intent.getStringExtra("LOAD_WEB_SERVICE"));

            // Building WebViewActivity from the captured intent checks the receiving side: it
            // reads the LOAD_WEB_SERVICE extra, shows the matching title and loads that URL into
            // its WebView.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(web.getString(titles[i]), ((TextView) web.findViewById(R.id.ahv)).getText().toString());
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.ahw)).getLastLoadedUrl());
            // Opening the asset throws an IOException if the page is not bundled, so this also
            // proves the file exists.
            try (InputStream in = web.getAssets().open(pages[i])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(html.contains("Pic Layer"));
            }

            web.findViewById(R.id.ahu).performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void rateOpensStoreLinkAndShareSendsIt() {
        SettingActivity activity = start();
        // The same store link is expected for both viewing and sharing.
        String link = "https://play.google.com/store/apps/details?id=editor.prophoto.piclayer";

        activity.findViewById(R.id.gv).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(link), rate.getData());

        activity.findViewById(R.id.ge).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped in a chooser, so it is unwrapped from EXTRA_INTENT before its
        // text is checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void premiumEntriesOpenPremiumScreenAndMembersSeeThePanel() {
        SettingActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.fy).getVisibility());
        for (int id : new int[]{R.id.abz, R.id.fx}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            activity.findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PremiumMemberActivity.class.getName(), intent.getComponent().getClassName());
        }

        // A second activity is built after setting the flag, so the visibility checks see the
        // premium state as the screen reads it on creation.
        PurchasePrefs.setPremium(true);
        SettingActivity member = start();
        assertEquals(View.VISIBLE, member.findViewById(R.id.fy).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.abz).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.fx).getVisibility());
    }

    @Test
    public void showsVersionAndBackCloses() {
        SettingActivity activity = start();
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.afo)).getText().toString());
        activity.findViewById(R.id.a9i).performClick();
        assertTrue(activity.isFinishing());
    }
}
