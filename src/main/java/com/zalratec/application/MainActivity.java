/*
 * Shows the entry screen, whose enter button leads to one of two list screens chosen by the
 * type_interface string resource: "0" or "1" opens Secound and "2" opens SecondPager. If an
 * interstitial has loaded, the click shows it, and navigation waits until the listener sees the ad
 * closed. Otherwise the click navigates at once. With any other resource value, neither path
 * starts an activity.
 */
package com.zalratec.application;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private String LOG_NAME = "MainActivity";



    private Button btnEnter;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




        bindWidget();

        //Ad Interface
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));

        // Navigation happens here rather than in onClick, so the list screen opens only after the
        // user closes the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A fresh ad is requested at once, so pressing enter again after returning can
                // show another one.
                requestNewInterstitial();
                if (getString(R.string.type_interface).equals("0")) {
                    goListPage();
                } else if (getString(R.string.type_interface).equals("1")) {
                    goListPage();
                } else if (getString(R.string.type_interface).equals("2")) {
                    goNewListPage();
                }
            }
        });
        // The first load starts during onCreate; a press before it finishes finds no loaded ad and
        // navigates directly.
        requestNewInterstitial();

        btnEnter = (Button) findViewById(R.id.btnEnter);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    if (getString(R.string.type_interface).equals("0")) {
                        goListPage();
                    } else if (getString(R.string.type_interface).equals("1")) {
                        goListPage();
                    } else if (getString(R.string.type_interface).equals("2")) {
                        goNewListPage();
                    }
                }

            }
        });


    }

    private void goNewListPage() {
        Intent goList = new Intent(getApplicationContext(), SecondPager.class);
        startActivity(goList);
    }

    /**
     * Every request carries the keyword string resource and a test-device marker.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addKeyword(getResources().getString(R.string.keyword)).
                addTestDevice("YOUR_DEVICE_HASH").build();
        mInterstitialAd.loadAd(adRequest);
    }


    private void goListPage() {
        Intent goList = new Intent(getApplicationContext(), Secound.class);
        startActivity(goList);
    }

    private void bindWidget() {
        btnEnter = (Button) findViewById(R.id.btnEnter);

    }
}
