/*
 * Drives MainActivity on a 360x640 dp screen. It covers the drawer menu, the help share button,
 * the offline snackbar, back presses with the rating dialog, the home tiles, the categories grid
 * stored through DataBaseHelper, and config fetching through a relay server. Each test starts a
 * fresh activity. started asserts that exactly one new activity launched, and tests clear earlier
 * launches first, so startup's launches aren't taken for a tap's. view waits for views that the
 * pager creates only after layout. The config test answers appconfig.php itself and forwards every
 * other request.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvetra.natelugustatus.statussaver.WhatsappSaver;
import com.fenvetra.natelugustatus.utils.UserStatus;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/** The home screen's drawer, share, offline notice and back handling, and its categories tab. */
@Config(qualifiers = "w360dp-h640dp")
public class HomeScreenTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The view once the pager has laid out its pages. */
    private static <T extends View> T view(MainActivity a, int id) {
        // A ViewPager creates its pages after layout, so a page's view may not exist right after
        // setup.
        assertTrue(waitFor(() -> a.findViewById(id) != null));
        return a.findViewById(id);
    }

    /** The one activity started since the last call. */
    private static Intent started(MainActivity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNull(shadowOf(a).getNextStartedActivity());
        return intent;
    }

    /**
     * Sends a down, then an up 50 ms later, at the child's centre through its parent, as a finger
     * would. The RecyclerView's own touch handling then delivers the item click, not a direct
     * performClick.
     */
    private static void tap(View view, View child) {
        // getLeft and getTop are relative to the parent, the same frame as the parent's touch
        // events.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Wraps the checked SQLException, so the lookup can be used inside a waitFor lambda.
     */
    private static String catName(DataBaseHelper db, int cat) {
        try {
            return db.getCatName(cat);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void drawerItemsAndShareAppAct() {
        MainActivity a = start();
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Drops launches made during startup, so started sees only the drawer's.
        shadowOf(a).clearNextStartedActivities();

        nav.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // The about dialog's mail button closes it and opens a chooser wrapping a mailto SENDTO
        // intent.
        about.findViewById(R.id.mail).performClick();
        assertFalse(about.isShowing());
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        nav.getMenu().performIdentifierAction(R.id.disclaim, 0);
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer != about && disclaimer.isShowing());
        // The disclaimer is a separate dialog, and its button with the same id closes it.
        disclaimer.findViewById(R.id.mail).performClick();
        assertFalse(disclaimer.isShowing());

        nav.getMenu().performIdentifierAction(R.id.nav_other, 0);
        Intent other = started(a);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("play.google.com", other.getData().getHost());

        // All five topics are subscribed at first. Muting leaves only newapp and plain, and
        // unmuting subscribes all five again.
        HashSet<String> all = new HashSet<>(Arrays.asList("imagestatus", "textstatus", "newapp", "plain", "videostatus"));
        assertEquals(all, FirebaseMessaging.getInstance().getSubscribedTopics());
        nav.getMenu().performIdentifierAction(R.id.mute, 0);
        assertTrue(UserStatus.getMute(a));
        assertEquals("Unmute Notification", nav.getMenu().findItem(R.id.mute).getTitle().toString());
        assertEquals(android.R.drawable.ic_lock_silent_mode, shadowOf(nav.getMenu().findItem(R.id.mute).getIcon()).getCreatedFromResId());
        assertEquals(new HashSet<>(Arrays.asList("newapp", "plain")), FirebaseMessaging.getInstance().getSubscribedTopics());
        nav.getMenu().performIdentifierAction(R.id.mute, 0);
        assertFalse(UserStatus.getMute(a));
        assertEquals(a.getString(R.string.mute), nav.getMenu().findItem(R.id.mute).getTitle().toString());
        assertEquals(android.R.drawable.ic_lock_silent_mode_off, shadowOf(nav.getMenu().findItem(R.id.mute).getIcon()).getCreatedFromResId());
        assertEquals(all, FirebaseMessaging.getInstance().getSubscribedTopics());

        a.findViewById(R.id.helpImageView).performClick();
        Intent share = started(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The help button's share uses the Telugu Status label, a newline, then the store URL.
        assertEquals("Telugu Status\n" + a.getString(R.string.appUrl), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mutedStateShowsUnmuteAtStartAndOfflineShowsSnackbar() {
        // Mute and no network are set before start, so the activity reads both while it starts.
        UserStatus.setMute(true, app);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity a = start();
        NavigationView nav = a.findViewById(R.id.nav_view);
        assertEquals("Unmute Notification", nav.getMenu().findItem(R.id.mute).getTitle().toString());
        // The no-internet message is looked for among the texts under the content view, where the
        // snackbar is shown.
        assertTrue(waitFor(() -> texts(a.findViewById(R.id.content)).contains(a.getString(R.string.nointernet))));
    }

    @Test
    public void backGoesToFirstTabThenOffersRatingOnce() {
        MainActivity a = start();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // From tab 2, back returns to tab 0 without finishing.
        pager.setCurrentItem(2, false);
        a.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(a.isFinishing());

        shadowOf(a).clearNextStartedActivities();
        // Back on the first tab shows the rating dialog instead of leaving. Its signup_button
        // stores the rate status and opens the market page for this package.
        a.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.signup_button).performClick();
        assertFalse(rate.isShowing());
        assertTrue(UserStatus.getRateStatus(a));
        Intent market = started(a);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
        assertFalse(a.isFinishing());

        // With the rate status stored, this back finishes the activity and shows no new dialog;
        // the latest dialog is still the rating one.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == rate);
    }

    @Test
    public void categoryGridIsStoredAndOpensCategory() throws Exception {
        DataBaseHelper db = new DataBaseHelper(app);
        // Before the activity runs, category 2's stored name equals the app name.
        assertEquals(app.getString(R.string.app_name), db.getCatName(2));
        MainActivity a = start();
        RecyclerView grid = view(a, R.id.trend_recycler);
        assertTrue(waitFor(() -> grid.getChildCount() == 4));
        // Both the cached and the network answer rewrite the table; wait for the second one too.
        settle(1000);
        assertTrue(waitFor(() -> "స్నేహం".equals(catName(db, 2))));
        assertEquals("🤝", db.getCatLogo(2));
        // Exactly four rows after two writes, so each answer replaces the table rather than adding
        // to it.
        assertEquals(4, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "catitem"));

        assertTrue(waitFor(() -> grid.getChildCount() == 4));
        shadowOf(a).clearNextStartedActivities();
        // Position 1 holds category 2, which the intent extra confirms below.
        View second = grid.getLayoutManager().findViewByPosition(1);
        tap(grid, second);
        Intent open = started(a);
        assertEquals(CatPostNew.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("cat", 0));
        CatPostNew cat = Robolectric.buildActivity(CatPostNew.class, open).setup().get();
        // The category screen's title is the name stored for id 2.
        assertEquals("స్నేహం", ((TextView) cat.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void categoriesTabShowsNoSpinnerOnceItsGridHasLoaded() {
        RecyclerView grid = view(start(), R.id.trend_recycler);
        assertTrue(waitFor(() -> grid.getChildCount() == 4));
        // The spinner is a sibling of the grid in the same parent.
        assertEquals(View.GONE, ((View) grid.getParent()).findViewById(R.id.main_progress).getVisibility());
    }

    @Test
    public void tilesOpenTheirScreens() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = start();
        ViewPager pager = a.findViewById(R.id.viewpager);
        shadowOf(a).clearNextStartedActivities();

        view(a, R.id.whatsapp).performClick();
        // With storage permission granted, the whatsapp tile starts WhatsappSaver.
        assertEquals(WhatsappSaver.class.getName(), started(a).getComponent().getClassName());
        a.findViewById(R.id.insta).performClick();
        Intent insta = started(a);
        assertEquals(FragmentActivity.class.getName(), insta.getComponent().getClassName());
        assertEquals(0, insta.getIntExtra("which", -1));
        a.findViewById(R.id.gallary).performClick();
        assertEquals(1, started(a).getIntExtra("which", -1));

        a.findViewById(R.id.nowatermark).performClick();
        // nowatermark and downll both switch the pager to page 3 instead of starting an activity.
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        a.findViewById(R.id.downll).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void emptyConfigListKeepsTheStoredConfig() throws Exception {
        // Serialized now, so it can be compared with the config after the empty answer.
        String stored = new Gson().toJson(UserStatus.getConfig(app));
        AtomicBoolean asked = new AtomicBoolean();
        HttpServer relay = relay(ex -> {
            if (!ex.getRequestURI().getPath().endsWith("appconfig.php")) {
                forward(ex);
                return;
            }
            // A list with no entries is what the app gets as the config answer.
            byte[] body = "{\"appConfigList\":[]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
            // Set only after the response is closed, so waiting on it means the app has the whole
            // answer.
            asked.set(true);
        });
        try {
            start();
            assertTrue(waitFor(asked::get));
            // Extra time for the app to handle the answer before the config is read again.
            settle(300);
            assertEquals(stored, new Gson().toJson(UserStatus.getConfig(app)));
        } finally {
            relay.stop(0);
        }
    }
}
