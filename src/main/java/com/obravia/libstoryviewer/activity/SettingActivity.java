/*
 * Runs the settings screen. initViews binds several views to this activity's onClick, shows the
 * version name, fills the language spinner and picks the premium or member section from AppConfig.
 * onClick then routes each bound view id to an action: an info dialog, a view intent or share of
 * appUrl, a bundled policy or terms page, the premium screen, or closing. A language choice is
 * saved to LanguagePreferences and applied through setAppLocale. appUrl is set only at the end of
 * initViews, so the rate and share clicks depend on initViews having run first.
 */
package com.obravia.libstoryviewer.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.global.util.common.AppConfig;
import app.global.util.common.LanguagePreferences;
import app.story.Language;
import app.story.LanguageList;

import com.obravia.libappglobal.base.activity.BaseActivity;

import editor.prophoto.piclayer.R;

import photoeditor.home.NameInputDialog;

import java.util.Locale;

public class SettingActivity extends BaseActivity {

    /**
     * Positions 0, 1 and 2 map to "en", "vi" and "cn", both when restoring and when saving, so the
     * order from LanguageList.getLanguages() must match.
     */
    public Spinner languageSpinner;

    public TableRow premiumRow;

    public ConstraintLayout premiumLayout;

    public ConstraintLayout memberLayout;

    /**
     * Holds the string resource followed directly by the package name; the rate and share actions
     * in onClick use it.
     */
    public String appUrl;

    public TextView labelOne;

    public TextView labelTwo;

    @Override
    public int getLayoutId() {
        return R.layout.ej;
    }

    @Override
    public void initViews() {
        languageSpinner = findViewById(R.id.a_n);

        bindClick(R.id.g9, this);
        bindClick(R.id.gv, this);
        bindClick(R.id.g3, this);
        bindClick(R.id.gu, this);
        bindClick(R.id.ge, this);

        labelOne = findViewById(R.id.aga);
        labelTwo = findViewById(R.id.agb);

        // The returned view is cast, so the layout element with this id must be a TableRow, and
        // the next one a ConstraintLayout.
        premiumRow = (TableRow) bindClick(R.id.abz, this);
        premiumLayout = (ConstraintLayout) bindClick(R.id.fx, this);
        memberLayout = findViewById(R.id.fy);
        bindClick(R.id.a9i, this);
        TextView versionText = findViewById(R.id.afo);
        versionText.setText(AppConfig.getVersionName());

        setupLanguageSpinner();
        // Both branches below set premiumRow's visibility again, so premium status decides its
        // final state.
        if (AppConfig.isPremiumHidden()) {
            premiumRow.setVisibility(View.GONE);
        }

        // Premium users see only the member layout; everyone else sees the premium row and layout
        // and no member layout.
        if (AppConfig.isPremium()) {
            premiumRow.setVisibility(View.GONE);
            premiumLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
        } else {
            premiumRow.setVisibility(View.VISIBLE);
            premiumLayout.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.GONE);
        }

        // The two parts are joined with no separator, so the resource text must end where the
        // package name should follow.
        appUrl = getString(R.string.bn) + getPackageName();
    }

    public final void openPremiumActivity() {
        Intent i = new Intent();
        i.setClass(this, PremiumMemberActivity.class);
        startActivity(i);
    }

    public final void openPremiumRow() {
        openPremiumActivity();
    }

    public final void showInfoDialog() {
        NameInputDialog nameInputDialog = new NameInputDialog(this);
        // The window is widened to full width with height fitted to the content before show.
        nameInputDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        nameInputDialog.show();
    }

    public final void setupLanguageSpinner() {

        Language[] languages = LanguageList.getLanguages();

        ArrayAdapter<Language> adapter = new ArrayAdapter<Language>(this,
                R.layout.en, languages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);

        // The stored code must be non-null because equals is called on it. Any code other than vi,
        // cn or en leaves the spinner at its first position.
        String lang = LanguagePreferences.getLanguage(getBaseContext());

        if (lang.equals("vi")) {
            languageSpinner.setSelection(1);
        } else if (lang.equals("cn")) {
            languageSpinner.setSelection(2);
        } else if (lang.equals("en")) {
            languageSpinner.setSelection(0);
        }

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                handleItemSelected(adapterView, view, position, id);

                // Each position stores its code and then applies it as the app locale, mirroring
                // the restore mapping above.
                if (position == 1) {
                    LanguagePreferences.setLanguage(getBaseContext(), "vi");
                    setAppLocale(SettingActivity.this, "vi");
                } else if (position == 0) {
                    LanguagePreferences.setLanguage(getBaseContext(), "en");
                    setAppLocale(SettingActivity.this, "en");

                    setAppLocale(SettingActivity.this, "en");
                } else if (position == 2) {
                    LanguagePreferences.setLanguage(getBaseContext(), "cn");
                    setAppLocale(SettingActivity.this, "cn");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sets the JVM default locale and updates this activity's resource configuration. Views that
     * are already inflated keep their current text until they are inflated again.
     */
    public static void setAppLocale(Activity activity, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    public final void handleItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Language language = (Language) adapterView.getAdapter().getItem(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.g9:
                showInfoDialog();
                break;
            case R.id.gv:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
                break;
            case R.id.g3:
                // Both pages use the same extra key; WebViewActivity picks the title by comparing
                // the url.
                openWebView("LOAD_WEB_SERVICE", "file:///android_asset/pol.html");
                break;
            case R.id.gu:
                openWebView("LOAD_WEB_SERVICE", "file:///android_asset/tos.html");
                break;
            case R.id.abz:
                openPremiumRow();
                break;
            case R.id.ge:
                shareText(appUrl);
                break;
            case R.id.fx:
                openPremiumActivity();
                break;
            case R.id.a9i:
                finish();
                break;
        }
    }

    /*
     * Open a webview to show web content
     */
    @Override
    public void openWebView(String key, String value) {
        // The key becomes the extra name that WebViewActivity.loadContent reads back.
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra(key, value);
        startActivity(i);
    }

    public final void shareText(String shareBody) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // The chooser asks for a target on every share, with "Share" as its title.
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
