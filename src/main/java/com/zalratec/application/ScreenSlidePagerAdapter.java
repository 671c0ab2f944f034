package com.zalratec.application;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pages of SecondPager: one page per listMenu entry, page i showing the article "array" plus i.
 */
public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public ScreenSlidePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return new ContentFragment(position);
    }

    @Override
    public int getCount() {
        return context.getResources().getStringArray(R.array.listMenu).length;
    }
}
