/*
 * Drives DetailImageNew and DetailTextNew the way the feeds open them: a post as JSON in "myjson",
 * an int "from", and the stub server. open() first inserts category 1 into the app's catitem table
 * so the screen can show its name. started() pops the next activity the app started. report()
 * checks that one report reaches the server. tap() sends raw touch events through a view. The
 * tests use "from" 10 for ordinary and related posts and 1 where their names say the screen came
 * from a notification.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The image and text detail screens, opened with "myjson" and "from" as the feeds do. */
public class StatusDetailTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Class<T> screen, String myjson, int from) {
        ContentValues values = new ContentValues();
        // This row gives category 1 the name the screens show as their title.
        values.put("cat", 1);
        values.put("name", "ప్రేమ");
        values.put("logo", "❤️");
        new DataBaseHelper(app).getWritableDatabase().insert("catitem", null, values);
        Intent intent = new Intent(app, screen).putExtra("myjson", myjson).putExtra("from", from);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void report(Activity screen, int id, int viewId) {
        // The count is read first so the check is relative, e.g. 0 before the click and 1 after.
        int reports = server.reports(id);
        screen.findViewById(viewId).performClick();
        // The report dialog's confirm button has id signup_button, and clicking it sends the
        // report.
        ShadowDialog.getLatestDialog().findViewById(R.id.signup_button).performClick();
        assertTrue(waitFor(() -> server.reports(id) == reports + 1));
        assertEquals(app.getString(R.string.reportpolicy), ShadowToast.getTextOfLatestToast());
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap. The events are
        // dispatched through the given view, so touch handling on the list itself sees them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void imageDetailShowsZoomsSavesSharesLikesReportsAndLeadsToRelatedPosts() {
        // In an image post (type 2), the status field holds the image URL.
        String json = "{\"id\":21,\"cat\":1,\"type\":2,\"status\":\"" + server.baseUrl() + "media/i21_e53935.png\"}";
        DetailImageNew screen = open(DetailImageNew.class, json, 10);
        assertEquals("ప్రేమ", ((TextView) screen.findViewById(R.id.profile_title)).getText().toString());
        ImageView image = screen.findViewById(R.id.mainImage);
        // The wait ends only once the placeholder drawable has been replaced by the loaded image.
        assertTrue(waitFor(() -> image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.placeholder));
        // Zooming is checked only through a touch listener being set on the image.
        assertNotNull(shadowOf(image).getOnTouchListener());

        RecyclerView related = screen.findViewById(R.id.cat_recycler);
        assertTrue(waitFor(() -> related.getChildCount() > 0));
        // The related section's card must be visible once related posts have loaded.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.trendcard).getVisibility());
        View first = related.getChildAt(0);
        // Taps the centre of the first row, in the list's own coordinates.
        tap(related, first.getLeft() + first.getWidth() / 2f, first.getTop() + first.getHeight() / 2f);
        Intent next = started();
        assertEquals(DetailImageNew.class.getName(), next.getComponent().getClassName());
        // The next screen must get another image post from the same category, parsed back from its
        // JSON with Gson.
        StatusReadNew post = new Gson().fromJson(next.getStringExtra("myjson"), StatusReadNew.class);
        assertTrue(post.getCat() == 1 && post.getType() == 2);
        screen.findViewById(R.id.catseemore).performClick();
        Intent more = started();
        assertEquals(CatPostNew.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("cat", 0));

        screen.findViewById(R.id.likeViewl).performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew");
        // After one save, the folder holds exactly that image.
        assertEquals(1, dir.listFiles().length);

        screen.findViewById(R.id.shareViewl).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // An image share carries only the footer text: two newlines, the label and the app URL.
        assertEquals("\n\nTelugu Status :- " + app.getString(R.string.appUrl), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.fenvetra.natelugustatus", stream.getAuthority());
        // Sharing writes its own copy of the image into the same folder, so the count rises from 1
        // to 2.
        assertEquals(2, dir.listFiles().length);

        screen.findViewById(R.id.shareWhatsViewl).performClick();
        // With no WhatsApp on the device, a toast with exactly this text is shown.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.favView).performClick();
        assertTrue(NewLikeManager.getLike(app, 21));
        report(screen, 21, R.id.card_option_button);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textDetailShowsCopiesSharesLikesReportsAndBackFromNotificationOpensHome() {
        String status = "నువ్వు నవ్వితే నా రోజు అందంగా మారుతుంది.";
        DetailTextNew screen = open(DetailTextNew.class, "{\"id\":1,\"cat\":1,\"type\":1,\"status\":\"" + status + "\"}", 1);
        assertEquals(status, ((TextView) screen.findViewById(R.id.detail_text)).getText().toString());
        assertEquals("ప్రేమ", ((TextView) screen.findViewById(R.id.cattitle)).getText().toString());
        String shared = status + "\n\nTelugu Status :- " + app.getString(R.string.appUrl);
        for (int id : new int[] {R.id.detail_copy, R.id.detail_share, R.id.detail_whatsapp, R.id.detail_report}) {
            TextView action = screen.findViewById(id);
            assertTrue(waitFor(() -> action.getWidth() > 0));
            // Each label, measured as one line, must fit its view's width minus padding, so no
            // label is clipped on a 360 dp screen. Native graphics makes measureText return real
            // widths.
            assertTrue(action.getPaint().measureText(action.getText().toString())
                    <= action.getWidth() - action.getTotalPaddingLeft() - action.getTotalPaddingRight());
        }

        screen.findViewById(R.id.detail_copy).performClick();
        // Copy and share both use the status followed by the same footer as image shares.
        assertEquals(shared, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        screen.findViewById(R.id.detail_share).performClick();
        assertEquals(shared, started().getStringExtra(Intent.EXTRA_TEXT));

        screen.findViewById(R.id.favView).performClick();
        assertTrue(NewLikeManager.getLike(app, 1) && screen.findViewById(R.id.favView).isSelected());
        report(screen, 1, R.id.detail_report);

        // With "from" 1, back must start MainActivity rather than only closing the screen.
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void imageDetailFromNotificationStaysOnSaveTogglesLikeIconAndItsAdLeadsHome() {
        String json = "{\"id\":22,\"cat\":1,\"type\":2,\"status\":\"" + server.baseUrl() + "media/i21_e53935.png\"}";
        DetailImageNew screen = open(DetailImageNew.class, json, 1);
        ImageView image = screen.findViewById(R.id.mainImage);
        assertTrue(waitFor(() -> image.getDrawable() != null
                && shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.placeholder));
        screen.findViewById(R.id.likeViewl).performClick();
        // With "from" 1, saving starts no activity, unlike the flow where "from" is 10.
        assertNull(started());

        ImageView fav = screen.findViewById(R.id.favView);
        // The icon is the border heart while unliked and the filled heart while liked. Two clicks
        // return both the icon and the stored like to unliked.
        assertEquals(R.drawable.favorite_border, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertEquals(R.drawable.favorite, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertFalse(NewLikeManager.getLike(app, 22));
        assertEquals(R.drawable.favorite_border, shadowOf(fav.getDrawable()).getCreatedFromResId());

        // A related post's screen loads the shared ad; this screen shows it when the user leaves.
        DetailImageNew related = open(DetailImageNew.class, json, 10);
        // Gives the related screen's start-up work 100 ms before its callback is taken.
        settle(100);
        LoadedAd ad = new LoadedAd(true);
        ad.setFullScreenContentCallback(related.fullScreenContentCallback);
        // interstitial is static, so the ad stored here is seen by the first screen too. Its
        // callback comes from the related screen, yet back on the first screen must still end in
        // MainActivity.
        DetailImageNew.interstitial = ad;
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
