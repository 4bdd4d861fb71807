/*
 * Drives the app's screens under Robolectric: the splash hand-over, the main list and its two
 * buttons, the two other video lists, and how each list frees its thumbnail loaders. The helpers
 * open an activity and idle the main looper so posted work runs. They click a view and read the
 * next intent the shadow recorded, and check that a released loader refuses setVideo. Each read of
 * getNextStartedActivity takes that intent off the shadow's list, so every helper reads once per
 * expected start.
 */
package com.alvatra.application.qariabdulbasittilawat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Waits up to 10 s of real time, as Splash hands over from a background thread after 4 s. */
    static Intent awaitNextStartedActivity(Activity activity) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 10_000;
        Intent next;
        // Polls every 100 ms and stops at the first started intent or once the deadline passes, in
        // which case null is returned and the caller's assertNotNull reports it.
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && SystemClock.uptimeMillis() < end) {
            Thread.sleep(100);
        }
        return next;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        // Idling runs work posted during setup, such as thumbnail loads that report through the
        // main looper, before the test looks at the rows.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent startedBy(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Null if the click started nothing, which makes the caller's getComponent fail.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent playRow(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only the
        // first rows on screen can be played here.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Rows turn visible only after their thumbnail report arrives, so these checks depend on
        // open() having idled the looper.
        assertEquals(View.VISIBLE, row.findViewById(R.id.youTubeThumbnailView).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.relativeLayout_over_youtube_thumbnail).getVisibility());
        row.findViewById(R.id.btnYoutube_player).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * A video list opened from Interface: its rows, the video that row 1 plays, and its up arrow.
     * Robolectric's host does not carry out navigateUpTo: the test checks what the up arrow hands it.
     */
    private static void assertListsVideosAndLeadsBack(AppCompatActivity activity, int rows, String rowOneVideo) {
        assertEquals(rows, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        assertOpens("https://www.youtube.com/watch?v=" + rowOneVideo, playRow(activity, 1));
        // clickMenuItem returns true only when the activity handled the home item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(Interface.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    private static void assertReleased(YouTubeThumbnailLoader loader) {
        try {
            // setVideo throws IllegalStateException once release has been called, so reaching fail
            // means the loader was still live.
            loader.setVideo("B4PtVcs-xsk");
            fail("A thumbnail loader was left open");
        } catch (IllegalStateException released) {
        }
    }

    /** A row view's loader is released when the view takes a row again, and every loader as the screen closes. */
    private static void assertLoadersReleased(ActivityController<?> controller, ThumbnailLoaders loaders) {
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // byView is keyed by the thumbnail view, so this is the loader the row's view holds right
        // now.
        YouTubeThumbnailLoader first = loaders.byView.get(row.itemView.findViewById(R.id.youTubeThumbnailView));
        // The thumbnail view's initialisation calls back at once, so this rebind reaches
        // ThumbnailLoaders.hold, which must release the loader the view held before. The holder's
        // layout position is still 0, so the new loader is kept.
        list.getAdapter().bindViewHolder(row, 0);
        assertReleased(first);
        // Copied first, because releaseAll clears the map while releasing.
        List<YouTubeThumbnailLoader> open = new ArrayList<>(loaders.byView.values());
        controller.destroy();
        for (YouTubeThumbnailLoader loader : open) {
            assertReleased(loader);
        }
    }

    @Test
    public void splashShowsNameInFontThenHandsOverToInterface() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        TextView name = (TextView) splash.findViewById(R.id.tvname);
        TextView loading = (TextView) splash.findViewById(R.id.tvloading);
        assertEquals("Recitation Of Holy Quran", name.getText().toString());
        assertEquals("Loading ...", loading.getText().toString());
        // assertNotSame compares references: the name must use some typeface other than the
        // default one.
        assertNotSame(Typeface.DEFAULT, name.getTypeface());

        Intent next = awaitNextStartedActivity(splash);
        assertNotNull("Splash started nothing", next);
        assertEquals(Interface.class.getName(), next.getComponent().getClassName());
        // The hand-over must also finish the splash, so back does not lead to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void interfaceListsVideosAndOpensQazazAndRahfatHussain() {
        Interface main = open(Interface.class).get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        assertEquals(30, list.getAdapter().getItemCount());
        // A positive child count shows rows were laid out, which findViewHolderForAdapterPosition
        // and playRow need.
        assertTrue(list.getChildCount() > 0);

        assertEquals(Qazaz.class.getName(), startedBy(main, R.id.btnQazaz).getComponent().getClassName());
        assertEquals(Rahfat_Hussain.class.getName(),
                startedBy(main, R.id.btnRahfat_Hussain).getComponent().getClassName());
    }

    @Test
    public void rowsAreTitledInOrderAndPlayTheirOwnVideo() {
        ActivityController<Interface> controller = open(Interface.class);
        Interface main = controller.get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.list);
        TextView title = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvtitle);
        // Titles count from 1, so adapter position 1 shows "Tilawat 2".
        assertEquals("Tilawat 2", title.getText().toString());
        assertOpens("https://www.youtube.com/watch?v=rbmdHi7QpQk", playRow(main, 1));

        // A row stays hidden until its thumbnail has loaded; the last row holds the last title.
        Recycler_Adapter adapter = (Recycler_Adapter) list.getAdapter();
        // A fresh holder, never attached to the list, bound by hand so its state can be read
        // before the looper runs.
        Recycler_Adapter.MyVideoHolder holder = adapter.createViewHolder(list, 0);
        // Position 29 is the last of the 30 rows, so it shows "Tilawat 30".
        adapter.bindViewHolder(holder, 29);
        assertEquals("Tilawat 30", holder.tvtitle.getText().toString());
        assertEquals(View.INVISIBLE, holder.youTubeThumbnailView.getVisibility());
        assertEquals(View.INVISIBLE, holder.relativeLayout.getVisibility());
        // Idling delivers the posted thumbnail report, which makes the row visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, holder.youTubeThumbnailView.getVisibility());
        assertEquals(View.VISIBLE, holder.relativeLayout.getVisibility());
        assertLoadersReleased(controller, adapter.loaders);
    }

    @Test
    public void qazazListsItsVideosAndLeadsBack() {
        ActivityController<Qazaz> qazaz = open(Qazaz.class);
        // Each screen must list its own count of videos, 20 here and 21 for Rahfat_Hussain, with
        // its own video at row 1.
        assertListsVideosAndLeadsBack(qazaz.get(), 20, "lrvUpqmNuu0");
        assertLoadersReleased(qazaz, ((QazazAdapter) qazaz.get().recyclerView.getAdapter()).loaders);
    }

    @Test
    public void rahfatHussainListsItsVideosAndLeadsBack() {
        ActivityController<Rahfat_Hussain> rahfat = open(Rahfat_Hussain.class);
        assertListsVideosAndLeadsBack(rahfat.get(), 21, "aVqzz2KiHWQ");
        assertLoadersReleased(rahfat, ((RahfatAdapter) rahfat.get().recyclerView.getAdapter()).loaders);
    }
}
