/*
 * Builds one guide page inside a pager fragment. It reads the string array resource named "array"
 * plus the page position, shows the first row as the page title and turns every later "kind|value"
 * row into a text block, subheading, image or native ad. Each of these views is added in order to
 * the contentPager layout, and a banner ad is loaded as well. The position comes from the
 * constructor and is also kept in the fragment arguments, and onCreateView reads it back from
 * there.
 */
package com.zalratec.application;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

@SuppressLint("ValidFragment")
public class ContentFragment extends Fragment {
    private View rootView;
    /**
     * Index of the content array to render; it stays 0 unless the constructor or the arguments set
     * it.
     */
    private int PositionArray;

    public ContentFragment() {

    }

    /**
     * The position is kept in the arguments too, so a page that the system rebuilds through the
     * no-argument constructor reads the same array.
     */
    public ContentFragment(int position) {
        super();
        this.PositionArray = position;
        Bundle args = new Bundle();
        args.putInt("PositionArray", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments take priority over the field; when a fragment is built with the no-argument
        // constructor and no arguments, PositionArray stays 0 and array0 is shown.
        if (getArguments() != null) {
            PositionArray = getArguments().getInt("PositionArray");
        }
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_content, container, false);


        // The bold face is used for the title and subheadings, the regular face for body text;
        // both are loaded from assets each time the view is created.
        Typeface Merriweather = Typeface.createFromAsset(getContext().getAssets(), "fonts/Merriweather-Bold.ttf");
        Typeface Raleway = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Regular.ttf");
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.contentPager);


        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("Guide")
                .build();
        mAdView.loadAd(adRequest);


        // The array is found by name, so position 3 reads R.array.array3; when no such array
        // exists the identifier is 0 and getStringArray throws Resources.NotFoundException.
        int idarray = getResources().getIdentifier("array" + PositionArray, "array", getContext().getPackageName());
        String[] data = getResources().getStringArray(idarray);
        int i = 0;

        // i counts rows; row 0 is the plain title and is never split.
        for (String row : data) {
            if (i != 0) {
                // split takes a regex, so the pipe is escaped: "text|Hello" gives ["text",
                // "Hello"]; the text, header and image kinds read temp[1] directly, and rows of
                // any other kind add nothing.
                String[] temp = row.split("\\|");
                if (temp[0].equals("text")) {
                    TextView text = (TextView) getActivity().getLayoutInflater().inflate(R.layout.text_normal, null);
                    text.setText(temp[1]);
                    text.setTypeface(Raleway);
                    layout.addView(text);

                } else if (temp[0].equals("header")) {
                    TextView text = (TextView) getActivity().getLayoutInflater().inflate(R.layout.text_h2, null);
                    text.setText(temp[1]);
                    text.setTypeface(Merriweather);
                    layout.addView(text);
                } else if (temp[0].equals("image")) {
                    // Each image is wrapped in its own for_image_view container before it joins
                    // the page.
                    RelativeLayout layout1 = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.for_image_view, null);
                    ImageView image = (ImageView) getActivity().getLayoutInflater().inflate(R.layout.imageview, null);
                    // The value names a drawable, so "image|cover" resolves to R.drawable.cover.
                    int idimage = getResources().getIdentifier(temp[1], "drawable", getContext().getPackageName());
                    image.setImageResource(idimage);
                    layout1.addView(image);
                    layout.addView(layout1);
                } else if (temp[0].equals("ads")) {
                    RelativeLayout adsLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.ads, null);
                    layout.addView(adsLayout);
                    // The lookup runs in adsLayout, so each ads row loads its own native ad view.
                    NativeExpressAdView adView = (NativeExpressAdView) adsLayout.findViewById(R.id.nativeAd);
                    adView.loadAd(new AdRequest.Builder().build());
                }
            } else if (i == 0) {
                // The title row uses the headerviewpager layout, which has no back button, unlike
                // the header in Third.
                LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.headerviewpager, null);
                TextView text = (TextView) linearLayout.findViewById(R.id.headerID);
                text.setText(row);
                text.setTypeface(Merriweather);
                layout.addView(linearLayout);
            }
            i++;
        }

        return rootView;
    }

}
