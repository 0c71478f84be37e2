/*
 * Tests the Instagram flow: the profile list in FragmentActivity, InstaWeb's lookup of a post's
 * media, its bottom-sheet share, and batch download into the gallery. openPost builds InstaWeb on
 * a profile URL and sets its private batchIndex by reflection. It then completes the page load
 * through the shadow WebView and sends the client to a post URL from the test server. Idling the
 * main looper for 4 s lets InstaWeb's periodic URL check run. lookupDone treats a ProgressDialog
 * that is no longer showing as the end of the lookup, and saved lists what landed in
 * Pictures/TeluguStatusNew.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetra.natelugustatus.Fragments.FragmentShareInsta;
import com.fenvetra.natelugustatus.instagram.InstaWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Instagram: the profile list, the in-app browser that finds a post's media, and its share sheet. */
public class InstaTest extends AppTest {

    @Test
    public void profileTapOpensTheBrowser() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("which", 0)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvFileList);
        // The test server's profile list has exactly two entries.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        assertEquals(Arrays.asList("తెలుగు కోట్స్", "తెలుగు వీడియోలు"), texts(list));
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoResult).getVisibility());
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaWeb.class.getName(), next.getComponent().getClassName());
        // The extras carry the tapped row's profile URL, with its src query, and the row's name.
        assertEquals(server.baseUrl() + "telugu.videos/?src=instagram.com", next.getStringExtra("instaprofile"));
        assertEquals("తెలుగు వీడియోలు", next.getStringExtra("name"));
    }

    @Test
    public void postWithOneLinkOffersTheDownloadButton() {
        InstaWeb web = openPost("TqA1img");
        View fab = web.findViewById(R.id.fab);
        // A single link shows the download button rather than a dialog.
        assertTrue(waitFor(InstaTest::lookupDone));
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        assertTrue(waitFor(() -> web.getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment") instanceof FragmentShareInsta));
        DialogFragment sheet = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment");
        sheet.requireView().findViewById(R.id.share_download).performClick();
        assertTrue(waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.images_downloaded).equals(ShadowToast.getTextOfLatestToast())));
        // The sheet removes itself once the download has finished.
        assertTrue(waitFor(() -> !sheet.isAdded()));
        List<String> names = saved();
        assertEquals(1, names.size());
        // The single file is named digits, then _0, then .jpg.
        assertTrue(names.get(0), names.get(0).matches("\\d+_0\\.jpg"));
    }

    @Test
    public void closedBrowserStopsLookingAndAPostWithOneLinkIsOfferedWhileABatchDownloads() {
        // A browser torn down straight after setup must not keep polling: after 9 s of idle,
        // nothing is logged under the NOW URL tag.
        Robolectric.buildActivity(InstaWeb.class, profile()).setup().pause().stop().destroy();
        ShadowLog.reset();
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(0, ShadowLog.getLogsForTag("NOW URL ").size());

        // The second file of a several-file post is downloading: the batch counter stands at 1.
        InstaWeb web = openPost("TqA2img", 1);
        // Even with batchIndex at 1, a one-link post still gets the button.
        assertTrue(waitFor(InstaTest::lookupDone));
        assertEquals(View.VISIBLE, web.findViewById(R.id.fab).getVisibility());
    }

    @Test
    public void postWithSeveralLinksDownloadsAllIntoTheGallery() {
        InstaWeb web = openPost("TvB1vid");
        // ProgressDialog is an AlertDialog too, so the lookup's own dialog is skipped while
        // waiting for the question.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("There are total 2 files available in this link, Download all?", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Starting the gallery screen is taken as the sign that the batch has finished.
        assertTrue(waitFor(() -> shadowOf(web).peekNextStartedActivity() != null));
        Intent gallery = shadowOf(web).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("which", 0));
        List<String> names = saved();
        assertEquals(names.toString(), 2, names.size());
        // One file is named as a bare number with .png, the other as a number with _video.mp4.
        assertTrue(names.toString(), names.stream().anyMatch(n -> n.matches("\\d+\\.png"))
                && names.stream().anyMatch(n -> n.matches("\\d+_video\\.mp4")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.images_downloaded), ShadowToast.getTextOfLatestToast());
    }

    /** Whether InstaWeb's link lookup, shown by its progress dialog, has ended. */
    private static boolean lookupDone() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && !dialog.isShowing();
    }

    private static Intent profile() {
        return new Intent(RuntimeEnvironment.getApplication(), InstaWeb.class)
                .putExtra("instaprofile", server.baseUrl() + "telugu.quotes/?src=instagram.com").putExtra("name", "quotes");
    }

    private static InstaWeb openPost(String code) {
        return openPost(code, 0);
    }

    /** Opens a profile page, then follows a link on it to the post page, as the WebView would. */
    private static InstaWeb openPost(String code, int batchFile) {
        InstaWeb web = Robolectric.buildActivity(InstaWeb.class, profile()).setup().get();
        // batchIndex is private to InstaWeb and is set before any page is looked up.
        ReflectionHelpers.setField(web, "batchIndex", batchFile);
        WebView view = web.findViewById(R.id.activity_main_webview);
        // A profile page raises no dialog yet.
        assertEquals(null, ShadowDialog.getLatestDialog()); // a profile page is not looked up
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        WebViewClient client = shadowOf(view).getWebViewClient();
        String post = server.postPageUrl(code);
        // When the client does not take the link over, the WebView loads it itself, as a real
        // WebView would.
        if (!client.shouldOverrideUrlLoading(view, post)) {
            view.loadUrl(post);
        }
        // InstaWeb looks at the shown page's URL every 4 s.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return web;
    }

    private static List<String> saved() {
        String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew").list();
        // File.list gives null when the folder doesn't exist, which counts as no saved files.
        return Arrays.asList(names == null ? new String[0] : names);
    }
}
