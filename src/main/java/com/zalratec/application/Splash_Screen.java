package com.zalratec.application;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Splash_Screen extends AppCompatActivity {

    private Handler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        myHandler = new Handler();
        // After 5000 ms (5 s) it opens MainActivity, unless the splash is destroyed before. The
        // splash finishes first so Back does not return to it.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Splash_Screen.this.finish();
                Intent goMain = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(goMain);
            }
        }, 5000);


    }

    @Override
    protected void onDestroy() {
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
