/*
 * Shows one of two bundled HTML pages. The url arrives in the "LOAD_WEB_SERVICE" extra from
 * SettingActivity.openWebView. loadContent matches it against the policy and terms asset urls to
 * set the title text and load the page. The single bound view closes the screen.
 */
package com.obravia.libstoryviewer.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obravia.libappglobal.base.activity.BaseActivity;

import editor.prophoto.piclayer.R;

public class WebViewActivity
        extends BaseActivity {

    public WebView webView;
    public TextView titleView;


    @Override
    public int getLayoutId() {
        return R.layout.ek;
    }

    @Override
    public void initViews() {
        webView = findViewById(R.id.ahw);

        bindClick(R.id.ahu, this);

        titleView = findViewById(R.id.ahv);

        loadContent();
    }

    public final void loadContent() {
        // The caller must supply this extra. Urls other than the two asset pages load nothing and
        // set no title.
        String url = getIntent().getStringExtra("LOAD_WEB_SERVICE");

        if (url.equals("file:///android_asset/pol.html")) {
            titleView.setText(R.string.a2v);
            webView.loadUrl("file:///android_asset/tos.html");
            webView.loadUrl(url);
        } else if (url.equals("file:///android_asset/tos.html")) {
            titleView.setText(R.string.a40);
            webView.loadUrl("file:///android_asset/tos.html");
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ahu) {
            finish();
        }
    }
}
