/*
 * Shows the detail screen for one guide entry, opened from the list. The position comes from the
 * "DATA" bundle in the intent, and position N selects the string array "arrayN". The rows use the
 * same format as the pager pages: the first row is the title, and later "kind|value" rows become
 * text, subheadings, images or native ads inside the content layout. The title here also has a
 * back button, and a banner ad loads at the top.
 */
package com.zalratec.application;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class Third extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The typefaces need only the application's assets, so creating them before super.onCreate
        // works.
        Typeface Merriweather = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Merriweather-Bold.ttf");
        Typeface Raleway = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Raleway-Regular.ttf");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("Guide")
                .build();
        mAdView.loadAd(adRequest);


        // The intent must carry the "DATA" bundle; without it b is null and the next getInt throws
        // NullPointerException.
        Bundle b = getIntent().getBundleExtra("DATA");
        LinearLayout layout = (LinearLayout) findViewById(R.id.content);
        // A missing key reads as 0, which opens array0.
        int position = b.getInt("DATA_POSITION");
        int idarray = getResources().getIdentifier("array" + position, "array", getPackageName());
        String[] data = getResources().getStringArray(idarray);
        int i = 0;


        // Row 0 is the title; later rows are split on the escaped pipe, so "header|Tools" adds a
        // bold subheading reading Tools.
        for (String row : data) {
            if (i != 0) {
                String[] temp = row.split("\\|");
                if (temp[0].equals("text")) {
                    TextView text = (TextView) getLayoutInflater().inflate(R.layout.text_normal, null);
                    text.setText(temp[1]);
                    text.setTypeface(Raleway);
                    layout.addView(text);

                } else if (temp[0].equals("header")) {
                    TextView text = (TextView) getLayoutInflater().inflate(R.layout.text_h2, null);
                    text.setText(temp[1]);
                    text.setTypeface(Merriweather);
                    layout.addView(text);
                } else if (temp[0].equals("image")) {
                    RelativeLayout layout1 = (RelativeLayout) getLayoutInflater().inflate(R.layout.for_image_view, null);
                    ImageView image = (ImageView) getLayoutInflater().inflate(R.layout.imageview, null);
                    // The value names a drawable, so "image|cover" shows R.drawable.cover inside
                    // its own for_image_view wrapper.
                    int idimage = getResources().getIdentifier(temp[1], "drawable", getPackageName());
                    image.setImageResource(idimage);
                    layout1.addView(image);
                    layout.addView(layout1);
                } else if (temp[0].equals("ads")) {
                    RelativeLayout adsLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.ads, null);
                    layout.addView(adsLayout);
                    // This is looked up in adsLayout, so each ads row loads its own native ad view.
                    NativeExpressAdView adView = (NativeExpressAdView) adsLayout.findViewById(R.id.nativeAd);
                    adView.loadAd(new AdRequest.Builder().build());
                }
            } else if (i == 0) {
                // The headerview layout, unlike the pager's header, contains backButton.
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.headerview, null);
                TextView text = (TextView) linearLayout.findViewById(R.id.headerID);
                text.setText(row);
                text.setTypeface(Merriweather);
                ImageButton button = (ImageButton) linearLayout.findViewById(R.id.backButton);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This calls AppCompatActivity's back handling directly, which by default
                        // finishes the activity and returns to the list.
                        Third.super.onBackPressed();
                    }
                });
                layout.addView(linearLayout);
            }
            i++;
        }
    }
}
