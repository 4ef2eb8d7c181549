/*
 * Exercises MainActivity's drawer and fragment navigation under Robolectric on an 800dp-tall
 * screen. start() builds the activity, finds the DrawerLayout and drains the main looper. Drawer
 * taps go through openDrawer and settleDrawer, which advance time and step the drawer's scroll by
 * hand until it finishes opening or closing. The tests cover the online start and the offline
 * start, rows that push Forum and lock the drawer, rows that only change the title, logout,
 * EventBus-driven switches, and the recent-products grid.
 */
package nurture.skbinfo.com.nurture.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import nurture.skbinfo.com.nurture.R;
import nurture.skbinfo.com.nurture.events.UserActionEvent;
import nurture.skbinfo.com.nurture.ui.fragments.ForumFragment;
import nurture.skbinfo.com.nurture.ui.fragments.HomePageFragment;
import nurture.skbinfo.com.nurture.ui.fragments.HomePageFragment2;
import nurture.skbinfo.com.nurture.ui.views.HomeRecentlyViewedProductCellView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A screen tall enough for all seven drawer rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Found again on each start; settleDrawer steps this view's scrolling.
     */
    private DrawerLayout drawer;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        drawer = activity.findViewById(R.id.navigation_drawer_layout);
        // Idling here ensures that work posted during setup has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped frame by frame here. */
    private void settleDrawer() {
        // Sixty frames of 16 ms, about 960 ms in all. computeScroll after each frame moves the
        // drawer one step, which is enough for the slide to finish in these tests.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private void openDrawer() {
        // The home item is clicked through the options-menu path, as a tap on the action bar's
        // navigation button would be.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settleDrawer();
    }

    private void tapMenuRow(int row) {
        openDrawer();
        RecyclerView menu = activity.findViewById(R.id.sidemenu_recyclerview);
        // Rows are the menu's child views, so row indexes follow Home, Forum, Resources, Article,
        // Education, Profile, Logout.
        menu.getChildAt(row).performClick();
        // Settling again lets the drawer close after the tap, which the Forum test checks.
        settleDrawer();
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    private int backStack() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    @Test
    public void onlineShowsDrawerMenuHomeGridAndAsksForPhoneState() {
        start();
        RecyclerView menu = activity.findViewById(R.id.sidemenu_recyclerview);
        // Labels are read from the laid-out rows, so a row that is not laid out would be missing
        // from the array.
        String[] labels = new String[menu.getChildCount()];
        for (int row = 0; row < labels.length; row++) {
            labels[row] = ((TextView) menu.getChildAt(row).findViewById(R.id.tvLabel)).getText().toString();
            // Each row must also have an icon drawable.
            assertNotNull(((ImageView) menu.getChildAt(row).findViewById(R.id.ivSideIcon)).getDrawable());
        }
        assertArrayEquals(new String[]{"Home", "Forum", "Resources", "Article", "Education", "Profile", "Logout"}, labels);
        assertEquals("Home", title());
        assertTrue(activity.currentTopFragment() instanceof HomePageFragment);
        RecyclerView grid = activity.findViewById(R.id.recyclerViewHome);
        // The home grid lays out ten cells, and the last one reads "10".
        assertEquals(10, grid.getChildCount());
        assertEquals("10", ((TextView) grid.getChildAt(9)).getText().toString());

        // Starting online must request READ_PHONE_STATE alone, with request code 200.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
    }

    @Test
    public void offlineOnlyTellsTheUser() {
        // No active network before start, so the activity only shows a toast: no fragment goes
        // into content_frame and no adapter is set on the drawer menu.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        start();
        assertEquals("Please check your internet connectivity", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildCount());
        assertNull(((RecyclerView) activity.findViewById(R.id.sidemenu_recyclerview)).getAdapter());
    }

    @Test
    public void homeButtonOpensTheDrawer() {
        start();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        openDrawer();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void forumRowPushesForumAndLocksDrawerUntilBackOrHome() {
        start();
        // Forum is pushed onto the back stack (count 1) and the drawer is locked closed while
        // Forum is on top.
        tapMenuRow(1);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Forum", title());
        assertEquals(1, backStack());
        assertTrue(activity.currentTopFragment() instanceof ForumFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        // Back pops Forum, which restores Home, its title and an unlocked drawer.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, backStack());
        assertTrue(activity.currentTopFragment() instanceof HomePageFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals("Home", title());

        // Forum and then Home from the drawer: choosing Home clears the back stack rather than
        // pushing, ending at count 0.
        tapMenuRow(1);
        tapMenuRow(0);
        assertEquals(0, backStack());
        assertTrue(activity.currentTopFragment() instanceof HomePageFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START));
        assertEquals("Home", title());
    }

    @Test
    public void otherRowsRetitleTheScreen() {
        start();
        // Rows 2 to 5 change only the action bar title, and the back stack stays empty after each
        // one.
        String[] titles = {"Scientific Resources", "Need Based Article", "Patient Education", "Profile"};
        for (int i = 0; i < titles.length; i++) {
            tapMenuRow(2 + i);
            assertEquals(titles[i], title());
            assertEquals(0, backStack());
        }
    }

    @Test
    public void logoutRowReturnsToLogin() {
        start();
        // Row 6, Logout, starts LoginActivity and finishes the main screen.
        tapMenuRow(6);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userActionEventsSwitchScreens() {
        start();
        // The activity reacts to events on the default bus; RequestForum pushes Forum just as the
        // drawer row does.
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestForum));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backStack());
        assertTrue(activity.currentTopFragment() instanceof ForumFragment);

        // The current network is saved so it can be restored for the final step.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        // RequestHome while offline is refused with the connectivity toast, and Forum stays on the
        // stack.
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestHome));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please check your internet connectivity", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backStack());

        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // Back online, the same event pops to Home and restores its title.
        EventBus.getDefault().post(new UserActionEvent(UserActionEvent.EventType.RequestHome));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, backStack());
        assertTrue(activity.currentTopFragment() instanceof HomePageFragment);
        assertEquals("Home", title());
    }

    @Test
    public void recentProductsGridShowsSixCells() {
        start();
        // HomePageFragment2 replaces the current fragment directly, and commitNow applies the
        // change at once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, HomePageFragment2.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerViewHome);
        assertEquals(6, grid.getChildCount());
        for (int cell = 0; cell < 6; cell++) {
            assertTrue(grid.getChildAt(cell) instanceof HomeRecentlyViewedProductCellView);
        }
        // Tapping the third cell, at index 2, logs "item pos  : 3", so the logged value is one
        // more than the index.
        grid.getChildAt(2).performClick();
        assertEquals("item pos  : 3", ShadowLog.getLogsForTag("HomePageFragment2").get(0).msg);
    }
}
