/*
 * Lists the guide titles from R.array.listMenu in a RecyclerView under a banner ad. The layout
 * depends on the type_interface resource: "1" gives a two-column grid, and any other value gives a
 * vertical list. The list is filled by RecyclerViewAdapter, which also gets the application
 * context and the interstitial. The interstitial is first requested during onCreate. onResume
 * requests another and shows the ad if one is already loaded.
 */
package com.zalratec.application;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Secound extends AppCompatActivity {

    private String LOG_NAME = "Secound";


    //RecycelerView
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secound);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword(getResources().getString(R.string.keyword))
                .build();
        mAdView.loadAd(adRequest);


        // bindWidget must run before the layout manager is set, because it assigns mRecyclerView.
        bindWidget();

        //Ad Interface
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });
        requestNewInterstitial();

        // Only "1" gives the two-column grid, which matches the card items built by the adapter;
        // "0" and every other value use a linear list.
        if (getString(R.string.type_interface).equals("0")) {
            mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else if (getString(R.string.type_interface).equals("1")) {
            mLayoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(mLayoutManager);
        } else {
            mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }

        // Each title's index also names its content array, so the third title (index 2) opens
        // array2.
        String[] data = getResources().getStringArray(R.array.listMenu);
        mAdapter = new RecyclerViewAdapter(data, getApplicationContext(), mInterstitialAd);
        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * This runs after onCreate on the first visit and again on each return from Third; the ad is
     * shown only if one has loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestNewInterstitial();
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addKeyword(getResources().getString(R.string.keyword)).
                addTestDevice("YOUR_DEVICE_HASH").build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Must be called before mRecyclerView is used.
     */
    private void bindWidget() {
        mRecyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
    }

}
