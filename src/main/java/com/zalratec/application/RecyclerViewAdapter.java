/*
 * Binds the menu titles to list items for Secound. The type_interface resource fixes one holder
 * type for the whole list. With "1", each item is a card with a thumbnail taken from the first
 * image row of that item's content array; with any other value, each item is a plain text row. A
 * tap on either starts Third with the item's position under "DATA_POSITION" in a "DATA" bundle.
 * The list position N must therefore match the content array named "arrayN".
 */
package com.zalratec.application;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Application context passed in by Secound, used here for strings, assets and resource
     * lookups.
     */
    Context context;
    InterstitialAd mInterstitialAd;
    /**
     * One title per item; its length is the item count.
     */
    private final String[] data;

    public RecyclerViewAdapter(String[] stringArray, Context applicationContext, InterstitialAd mInterstitialAd) {
        this.data = stringArray;
        this.context = applicationContext;
        this.mInterstitialAd = mInterstitialAd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        // Because the choice comes from a resource, every holder this adapter creates has the same
        // type.
        if (context.getString(R.string.type_interface).equals("1")) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.template2, parent, false);
            holder = new ViewHolder2(v);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.templat_recyclerview, parent, false);
            holder = new ViewHolder1(v);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder type chosen in onCreateViewHolder decides which binding runs.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 hd = (ViewHolder1) holder;
            // The typeface is created from assets again on every bind.
            Typeface Raleway = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Bold.ttf");
            // The position goes into the view's tag, and the click handler reads it back, so tag 2
            // opens Third with DATA_POSITION 2, which shows array2.
            hd.mTextview.findViewById(R.id.nameListMenu).setTag(position);
            TextView mn = (TextView) hd.mTextview.findViewById(R.id.nameListMenu);
            mn.setTypeface(Raleway);
            ((TextView) hd.mTextview.findViewById(R.id.nameListMenu)).setText(data[position]);
            // A listener set on every bind replaces the one left on a recycled row, so a tap
            // always uses the current position.
            hd.mTextview.findViewById(R.id.nameListMenu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent i = new Intent(view.getContext(), Third.class);
                    Bundle b = new Bundle();
                    b.putInt("DATA_POSITION", (Integer) view.getTag());
                    i.putExtra("DATA", b);
                    view.getContext().startActivity(i);
                }
            });
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 hd = (ViewHolder2) holder;
            ImageView img = (ImageView) hd.mCardView.findViewById(R.id.imgFirstInContent);

            TextView textView = (TextView) hd.mCardView.findViewById(R.id.nameContent);
            textView.setText(data[position]);

            // Card N reads arrayN to find its thumbnail, so position 0 reads array0; if that array
            // is missing, getStringArray throws.
            int idarray = context.getResources().getIdentifier("array" + position, "array", context.getPackageName());
            String[] data = context.getResources().getStringArray(idarray);
            // This local data shadows the field. The first "image|name" row supplies the thumbnail
            // and the loop stops. Without such a row, the recycled card shows no image.
            img.setImageDrawable(null);
            for (String s : data) {
                String[] temp = s.split("\\|");
                if (temp[0].equals("image")) {
                    int idimage = context.getResources().getIdentifier(temp[1], "drawable", context.getPackageName());
                    img.setImageResource(idimage);
                    break;
                }

            }
            hd.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent i = new Intent(view.getContext(), Third.class);
                    Bundle b = new Bundle();
                    // The final position captured for this bind is what gets sent to Third.
                    b.putInt("DATA_POSITION", position);
                    i.putExtra("DATA", b);
                    view.getContext().startActivity(i);
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    /**
     * Holds the whole row view; nameListMenu is looked up in it on each bind.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        public View mTextview;

        public ViewHolder1(View itemView) {
            super(itemView);
            mTextview = itemView;

        }

    }

    /**
     * Holds the card root, which is the click target and contains the image and title views.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        private final View mCardView;

        public ViewHolder2(View itemView) {
            super(itemView);
            mCardView = itemView;
        }


    }
}
