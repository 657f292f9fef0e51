/*
 * Gives each screen a fixed start-up order: the layout from getLayoutId() is set first and
 * initViews() runs after, so views can be looked up there. It also supplies helpers that wire a
 * click listener to a view by id and open the web page screen with one string extra.
 */
package com.obravia.libappglobal.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obravia.libstoryviewer.activity.WebViewActivity;

/**
 * Base of the app's screens: sets the layout from getLayoutId() and then calls initViews().
 * Subclasses handle the clicks they bind with bindClick in onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews, or findViewById there returns null.
        setContentView(getLayoutId());
        initViews();
    }

    /**
     * Finds the view with the given id, sets the click listener on it and returns it.
     */
    public View bindClick(int id, View.OnClickListener listener) {
        // If the id is not in the current layout, findViewById returns null and setting the
        // listener throws.
        View view = findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }

    /**
     * Opens the web page screen with the page given under the key.
     */
    public void openWebView(String key, String value) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(key, value);
        startActivity(intent);
    }
}
