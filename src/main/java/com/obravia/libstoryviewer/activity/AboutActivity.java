/*
 * Fills the about layout with the app's name and with the version name from the package manager,
 * inserted into the txt_about_version string.
 */
package com.obravia.libstoryviewer.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import editor.prophoto.piclayer.R;

/**
 * About screen: the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView nameView = findViewById(R.id.about_app_name);
        TextView versionView = findViewById(R.id.about_version);
        nameView.setText(R.string.app_name);
        versionView.setText(getString(R.string.txt_about_version, getVersionName()));
    }

    private String getVersionName() {
        try {
            // Flag 0 asks for the basic package info; only versionName is read from it.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed; keep the screen usable anyway.
            return "?";
        }
    }
}
