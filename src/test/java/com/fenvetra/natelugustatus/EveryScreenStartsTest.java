/*
 * Smoke-tests that each screen of the app can be launched under Robolectric with the extras its
 * callers put in the Intent, then lays out without finishing itself. myjson fetches a feed script
 * from the test server that AppTest shares and parses it as AllMainStatus. It then writes the
 * first result back out through Gson, so the detail screens receive one status as JSON. start
 * builds each activity, runs its setup and waits for layout. The single test walks through every
 * screen in turn, plus the home screen's notification dialog.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.fenvetra.natelugustatus.instagram.InstaWeb;
import com.fenvetra.natelugustatus.models.AllMainStatus;
import com.fenvetra.natelugustatus.statussaver.WhatsappSaver;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Every screen of the app starts with the extras its callers give, inflating its layouts and finding its views. */
public class EveryScreenStartsTest extends AppTest {

    /** The first status of a feed script, as the feeds pass it on under "myjson". */
    private static String myjson(String script) throws Exception {
        // The script is asked for page 1 with api=test. If the results list is empty, get(0)
        // throws and the test fails instead of passing an empty status on.
        try (Reader in = new InputStreamReader(new URL(server.baseUrl() + script + "?page=1&api=test").openStream(),
                StandardCharsets.UTF_8)) {
            return new Gson().toJson(new Gson().fromJson(in, AllMainStatus.class).getResults().get(0));
        }
    }

    private static Activity start(Class<? extends Activity> type, Intent extras) {
        // putExtras copies every extra of the given Intent onto one aimed at the class, so callers
        // can pass a bare new Intent() holding only extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        // setup drives the activity through create, start, resume and visible in order, as a real
        // launch would.
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        // Laid out once, with the pages and fragments that layout creates.
        assertTrue(type.getSimpleName(), waitFor(() -> a.getWindow().getDecorView().getWidth() > 0
                && !a.getWindow().getDecorView().isLayoutRequested()));
        // A screen that rejects its extras and calls finish during setup fails here, with its
        // class name as the message.
        assertFalse(type.getSimpleName(), a.isFinishing());
        return a;
    }

    @Test
    public void everyScreenAndDialogStarts() throws Exception {
        MainActivity home = (MainActivity) start(MainActivity.class, new Intent());
        // muteNoti is called directly to raise the notification dialog, and its cancel button must
        // close it again.
        home.muteNoti();
        Dialog noti = ShadowDialog.getLatestDialog();
        assertTrue(noti.isShowing());
        noti.findViewById(R.id.cancel).performClick();
        assertFalse(noti.isShowing());
        start(CatPostNew.class, new Intent().putExtra("cat", 1).putExtra("index", 0));
        start(DetailTextNew.class, new Intent().putExtra("myjson", myjson("status.php")).putExtra("from", 1));
        start(DetailImageNew.class, new Intent().putExtra("myjson", myjson("images.php")).putExtra("from", 1));
        start(DetailVideo.class, new Intent().putExtra("myjson", myjson("videonew.php")).putExtra("from", 10));
        // VideoActivity reads the status under "video" rather than "myjson".
        start(VideoActivity.class, new Intent().putExtra("video", myjson("videonew.php")).putExtra("from", 1));
        // which 0 and 1 open the two pages that the other tests use as the Instagram profile list
        // and the gallery.
        start(FragmentActivity.class, new Intent().putExtra("which", 0));
        start(FragmentActivity.class, new Intent().putExtra("which", 1));
        // The profile URL points at the test server, so the browser screen never reaches the real
        // site.
        start(InstaWeb.class, new Intent().putExtra("instaprofile", server.baseUrl() + "telugu.quotes/").putExtra("name", "q"));
        start(NoWaterMarkDownloader.class, new Intent());
        start(WhatsappSaver.class, new Intent());
    }
}
