/*
 * Drives the app's screens under Robolectric and checks each user-facing behaviour against the
 * shipped resources rather than hard-coded values. Article screens are checked by turning both
 * sides into the same list of strings: expectedRows builds it from the string array
 * "array"+position, and rows reads it back from the inflated content layout, so the two must
 * classify rows alike. Activity starts are read one at a time from the application's shadow queue
 * through nextStarted, and the assert helpers inspect the intent it returns.
 */
package com.zalratec.application;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One test a job of the app, through its own classes and its shipped resources. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Every test reads the real packaged resources, so the expectations follow whatever listMenu
     * and the article arrays hold.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();
    private final String[] menu = res.getStringArray(R.array.listMenu);

    @Test
    public void splashOpensMainAfterFiveSeconds() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Idling 4000 ms and then 1000 more pins the splash delay to more than 4 s and at most 5
        // s. Nothing may be started after the first wait, and MainActivity must be started after
        // the second.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(nextStarted());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertStarted(MainActivity.class, nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void enterOpensTheScreenThatTypeInterfacePicks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnEnter).performClick();
        // The choice of screen is read from the same string resource the app uses, so the test
        // holds for either value.
        boolean pages = context.getString(R.string.type_interface).equals("2");
        assertStarted(pages ? SecondPager.class : Secound.class, nextStarted());
    }

    @Test
    public void listRowShowsItsTitleAndOpensItsArticle() {
        Secound secound = Robolectric.buildActivity(Secound.class).setup().get();
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(menu, context, null);
        RecyclerViewAdapter.ViewHolder1 holder =
                adapter.new ViewHolder1(LayoutInflater.from(secound).inflate(R.layout.templat_recyclerview, null));
        // Binding position 0 and then 2 to the same holder checks that a rebind replaces both the
        // title and the click target. Only row 2 may show afterwards.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 2);
        assertEquals(menu[2], text(holder.mTextview, R.id.nameListMenu));
        holder.mTextview.findViewById(R.id.nameListMenu).performClick();
        assertArticle(2, nextStarted());
    }

    @Test
    public void cardsShowTitleAndFirstImageAndOpenTheirArticle() {
        Secound secound = Robolectric.buildActivity(Secound.class).setup().get();
        RecyclerView list = secound.findViewById(R.id.my_recycler_view);
        // This array has three entries, so a listMenu longer than three makes thumbnails[i] throw.
        int[] thumbnails = {R.drawable.article_start, R.drawable.article_read, R.drawable.article_pages};
        assertEquals(menu.length, list.getAdapter().getItemCount());
        for (int i = 0; i < menu.length; i++) {
            // findViewHolderForAdapterPosition returns null for a position that has not been laid
            // out, so every card must fit on the screen built by setup().
            View card = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(menu[i], text(card, R.id.nameContent));
            assertEquals(thumbnails[i], drawableOf(card.findViewById(R.id.imgFirstInContent)));
        }
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertArticle(1, nextStarted());
    }

    @Test
    public void articleRendersItsRowsInOrderAndBackClosesIt() {
        Bundle data = new Bundle();
        // The extras use the same shape assertArticle reads: a Bundle under "DATA" holding
        // "DATA_POSITION".
        data.putInt("DATA_POSITION", 1);
        Third third = Robolectric.buildActivity(Third.class,
                new Intent(context, Third.class).putExtra("DATA", data)).setup().get();
        // The title row of Third carries a back button, hence the " back" suffix; pager pages pass
        // "" instead.
        assertEquals(expectedRows(1, " back"), rows(third.findViewById(R.id.content)));
        third.findViewById(R.id.backButton).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void eachPageRendersItsArticleAlsoWhenRebuiltAndASwipeShowsTheLoadedInterstitial() {
        ActivityController<SecondPager> controller = Robolectric.buildActivity(SecondPager.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        assertEquals(menu.length, pager.getAdapter().getCount());
        for (int i = 0; i < menu.length; i++) {
            pager.setCurrentItem(i, false);
            // Idling one second lets work posted to the main looper run, including the
            // interstitial's deferred fill.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(expectedRows(i, ""), rows(currentPage(pager)));
        }
        // One "Ads" log is expected per page change: opening on page 0 shows nothing, so with
        // three pages the moves to 1 and 2 give two logs.
        assertEquals(menu.length - 1, ShadowLog.getLogsForTag("Ads").size());
        // recreate() rebuilds the activity and its fragments; the pager must come back on the last
        // page it showed and render that article again.
        pager = controller.recreate().get().findViewById(R.id.pager);
        assertEquals(expectedRows(menu.length - 1, ""), rows(currentPage(pager)));
    }

    @Test
    public void tutorialShowsOnTheFirstVisitOnlyAndATapHidesIt() {
        View overlay = Robolectric.buildActivity(SecondPager.class).setup().get().findViewById(R.id.tutorailFirst);
        assertTrue(overlay.isShown());
        overlay.performClick();
        assertFalse(overlay.isShown());
        // A freshly built SecondPager must not show the overlay, so the first-visit state has to
        // outlive the activity instance.
        assertFalse(Robolectric.buildActivity(SecondPager.class).setup().get()
                .findViewById(R.id.tutorailFirst).isShown());
    }

    private static ViewGroup currentPage(ViewPager pager) {
        View page = null;
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                page = pager.getChildAt(c);
            }
        }
        return page.findViewById(R.id.contentPager);
    }

    /** What array "array" + position should render, one line a row; the title row ends in back. */
    private List<String> expectedRows(int position, String back) {
        // The array is looked up by name, e.g. position 1 resolves R.array.array1; a missing name
        // gives id 0 and getStringArray throws. Entry 0 is the title and later entries are
        // "kind|value".
        String[] data = res.getStringArray(res.getIdentifier("array" + position, "array", context.getPackageName()));
        List<String> rows = new ArrayList<>();
        rows.add("title " + data[0] + back);
        for (int i = 1; i < data.length; i++) {
            // The pipe is escaped because split takes a regular expression.
            String[] row = data[i].split("\\|");
            if (row[0].equals("image")) {
                // An image is expected as the drawable id resolved from its name.
                rows.add("image " + res.getIdentifier(row[1], "drawable", context.getPackageName()));
            } else if (row[0].equals("ads")) {
                rows.add("ads");
            } else if (row[0].equals("header")) {
                rows.add(textRow("Merriweather-Bold", R.layout.text_h2, row[1]));
            } else if (row[0].equals("text")) {
                // Kinds other than image, ads, header and text add no expected row, so the layout
                // must render nothing for them.
                rows.add(textRow("Raleway-Regular", R.layout.text_normal, row[1]));
            }
        }
        return rows;
    }

    private String textRow(String font, int layout, String text) {
        // Inflating the real layout takes the expected size in pixels from the shipped dimension.
        float size = ((TextView) LayoutInflater.from(context).inflate(layout, null)).getTextSize();
        // The "fonts/….ttf" form matches the family name the shadow typeface reports for a font
        // created from that asset path.
        return "fonts/" + font + ".ttf " + size + " " + text;
    }

    /** What a content layout shows, in the form of expectedRows. */
    private List<String> rows(ViewGroup content) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            View row = content.getChildAt(i);
            // The checks run in this order because a title row is a container too; it is
            // recognised by headerID before the RelativeLayout test could claim it.
            if (row.findViewById(R.id.headerID) != null) {
                rows.add("title " + text(row, R.id.headerID) + (row.findViewById(R.id.backButton) != null ? " back" : ""));
            } else if (row.findViewById(R.id.nativeAd) != null) {
                // The ad view's private "request" field is set only by loadAd, so a null field
                // yields "ads not loaded", which never equals the expected "ads".
                rows.add(ReflectionHelpers.getField(row.findViewById(R.id.nativeAd), "request") != null ? "ads" : "ads not loaded");
            } else if (row instanceof RelativeLayout) {
                rows.add("image " + drawableOf(((ViewGroup) row).getChildAt(0)));
            } else {
                // Any other row must be a TextView, otherwise the cast throws.
                TextView text = (TextView) row;
                rows.add(shadowOf(text.getTypeface()).getFontDescription().getFamilyName()
                        + " " + text.getTextSize() + " " + text.getText());
            }
        }
        return rows;
    }

    private static int drawableOf(View image) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, comparable with
        // R.drawable values.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        // Each call removes the next queued intent and returns null when none is queued, which is
        // what the assertNull after 4 s relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> activity, Intent intent) {
        // A null intent throws here, so an activity that was never started fails the test.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    private static void assertArticle(int position, Intent intent) {
        assertStarted(Third.class, intent);
        assertEquals(position, intent.getBundleExtra("DATA").getInt("DATA_POSITION"));
    }
}
