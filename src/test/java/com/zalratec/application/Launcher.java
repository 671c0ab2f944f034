/*
 * Plays a user's path through the app like a device would: it opens the package's launch activity,
 * waits out the splash, presses Enter, then either opens page "item" of the pager or opens and
 * leaves list row "item". A stack of ActivityControllers stands in for Android's back stack: start
 * pauses and stops the screen in front and drops it if it finished, and the back path resumes the
 * screen below. After each screen, show prints the visible texts and writes a numbered PNG.
 */
package com.zalratec.application;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: Robolectric plays Android's part, the user's steps are played on the app's screens.
 * Run with "mvn test -Dtest=Launcher -Ditem=N"; screenshots go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * The top of the deque is the screen in front; step numbers the screenshots in the order they
     * are taken.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int step;

    @Test
    public void run() throws Exception {
        // Reads the system property "item", defaulting to 0 when it is unset.
        int item = Integer.getInteger("item", 0);
        // listFiles returns null when the directory does not exist yet, which the loop condition
        // allows for.
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        Context context = RuntimeEnvironment.getApplication();
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Five seconds covers the splash delay, after which the splash has asked for MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        startRequested();
        front().findViewById(R.id.btnEnter).performClick();
        startRequested();
        if (front() instanceof SecondPager) {
            // The overlay is clicked away only when it is showing, since it appears only on the
            // first visit.
            View overlay = front().findViewById(R.id.tutorailFirst);
            if (overlay.isShown()) {
                overlay.performClick();
            }
            // A swipe selects the page the same way; Robolectric draws no frames to run a smooth scroll.
            ((ViewPager) front().findViewById(R.id.pager)).setCurrentItem(item, false);
            show("SecondPager page " + item);
        } else {
            RecyclerView list = front().findViewById(R.id.my_recycler_view);
            // An item beyond the rows laid out on screen gives a null holder here and throws.
            list.findViewHolderForAdapterPosition(item).itemView.performClick();
            startRequested();
            front().findViewById(R.id.backButton).performClick();
            // Back finishes Third; this path then tears it down and restarts and resumes the
            // screen below, as Android does on returning.
            if (front().isFinishing()) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
            }
        }
        System.out.println("finished: " + front().getClass().getSimpleName());
    }

    private Activity front() {
        // The stack must be non-empty; the launch activity is always pushed first.
        return stack.peek().get();
    }

    /** Starts the activity that the app asked for, as Android would, pausing the one in front. */
    private void startRequested() throws Exception {
        // Null means the app asked for no new screen, and then nothing changes.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent != null) {
            start(intent);
        }
    }

    private void start(Intent intent) throws Exception {
        ActivityController<? extends Activity> previous = stack.peek();
        if (previous != null) {
            // The old screen is paused before the new one is created and stopped only after it is
            // resumed, in Android's order.
            previous.pause();
        }
        // The class is taken from the intent's component; asSubclass throws if it is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
            // A screen that called finish(), such as the splash, is destroyed and removed so that
            // back never returns to it.
            if (previous.get().isFinishing()) {
                previous.destroy();
                stack.remove(previous);
            }
        }
        show(type.getSimpleName());
    }

    /** Prints every visible text of the screen in front and saves it as a PNG. */
    private void show(String name) throws Exception {
        // Idling first lets posted work and layout finish before the screen is read and drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = front().getWindow().getDecorView();
        System.out.println("== " + name);
        print(root);
        // A decor view with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the fourth screen "SecondPager page 2" becomes "04-SecondPager-page-2.png".
        File file = new File("target/screens", String.format("%02d-%s.png", ++step, name.replace(' ', '-')));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void print(View view) {
        // Views that are hidden or clipped off the screen, such as neighbouring pager pages, are
        // skipped along with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Texts are printed depth-first in child order, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
