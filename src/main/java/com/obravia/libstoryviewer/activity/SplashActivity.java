package com.obravia.libstoryviewer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import editor.prophoto.piclayer.R;

public class SplashActivity extends AppCompatActivity {

    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap);

        // The Handler is bound to the main thread's looper. Finishing after the start keeps Back
        // from returning to the splash. onDestroy drops the start if the splash goes first.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(getBaseContext(), StoriesActivity.class);
                startActivity(i);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
