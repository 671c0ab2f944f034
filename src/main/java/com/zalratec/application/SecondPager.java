/*
 * Shows the guide pages in a swipeable ViewPager fed by ScreenSlidePagerAdapter. Each time a page
 * is selected, an interstitial is shown if one has loaded, and the next one is requested. On the
 * first launch a tutorial overlay appears, and a tap hides it. The flag in the "tutorial"
 * preferences is cleared as soon as the overlay is shown, so it appears only once.
 */
package com.zalratec.application;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SecondPager extends FragmentActivity {

    private ScreenSlidePagerAdapter mPagerAdapter;
    private ViewPager pager;
    private View tutorailFirst;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_pager);
        pager = (ViewPager) findViewById(R.id.pager);
        // The adapter gets the support fragment manager, which is the one the pager's fragments
        // are attached to.
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager(), getApplicationContext());
        pager.setAdapter(mPagerAdapter);

        //Ad Interface
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));

        // The close handler is empty, so closing the ad leaves the user on the page just selected.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });
        requestNewInterstitial();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The ad shown here comes from a previous request, the first of which is made in
                // onCreate; loadAd runs after it, as a new request replaces the loaded ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                requestNewInterstitial();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tutorailFirst = findViewById(R.id.tutorailFirst);
        SharedPreferences sh = getSharedPreferences("tutorial", MODE_PRIVATE);
        // A missing "first" key reads as true, so a fresh install counts as the first launch.
        if (sh.getBoolean("first", true)) {
            tutorailFirst.setVisibility(View.VISIBLE);
            SharedPreferences.Editor e = sh.edit();
            // The flag is written when the overlay appears, not when it is tapped, so closing the
            // app without tapping still hides it next time.
            e.putBoolean("first", false);
            e.apply();
            tutorailFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped view is the overlay itself, which hides itself.
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addKeyword(getResources().getString(R.string.keyword)).
                addTestDevice("YOUR_DEVICE_HASH").build();
        mInterstitialAd.loadAd(adRequest);
    }
}
