/*
 * Exercises the shared helpers through their public calls against a plain Robolectric activity. It
 * covers share and clipboard text, the download task and the URI it shares, per-kind like lists,
 * time-ago wording, the cached Retrofit client, and the three pagination scroll listeners. started
 * pops exactly one launched intent and asserts none other is pending, so each share call must
 * start exactly one activity. The loads, loading and lastPage fields are shared between
 * checkPaging and the anonymous listeners, which read them on every scroll. checkPaging resets
 * loads at its end, so the three listener checks in one test all start from zero.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.api.RetrofitManager;
import com.fenvetra.natelugustatus.models.AllCat;
import com.fenvetra.natelugustatus.pojo.AppConfig;
import com.fenvetra.natelugustatus.utils.DownloadFiles;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.fenvetra.natelugustatus.utils.PaginationNewScrollListener;
import com.fenvetra.natelugustatus.utils.PaginationScrollListener;
import com.fenvetra.natelugustatus.utils.ShareUtil;
import com.fenvetra.natelugustatus.utils.StagPaginationScrollListener;
import com.fenvetra.natelugustatus.utils.TimeAgo;
import com.fenvetra.natelugustatus.utils.UserStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import retrofit2.Response;

/** The helpers the screens share, through their public calls. */
public class HelpersTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity with an
     * empty queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A second pending intent means the helper started more than one screen, which fails the
        // test.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return intent;
    }

    /**
     * Registers a bare package with the shadow package manager, so the share helpers' lookups see
     * that package as installed.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareTextsCarryShareStringAndAppName() {
        // The copied text is the message, a blank line, then a label and the app name. Here the
        // label is Telugu Status; after setConfig below, the config's share string Share! takes
        // its place.
        ShareUtil.copyText("Hi", activity, "App");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Hi\n\nTelugu Status :- App", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Of the AppConfig arguments, only the fourth, the share string, is checked by these
        // assertions.
        UserStatus.setConfig(new AppConfig(1, "i", "p", "Share!", "u", "a", "url"), activity);
        ShareUtil.shareText("Hi", activity, "App");
        Intent text = started();
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        // The plain share names no package, so any app that takes text/plain may handle it.
        assertNull(text.getPackage());
        assertEquals("Hi\n\nShare! :- App", text.getStringExtra(Intent.EXTRA_TEXT));

        // With neither WhatsApp package installed, no activity starts and a toast says so instead.
        ShareUtil.shareTextWhatsapp("Hi", activity, "App");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        // With only the business package installed, the share goes to it. Once com.whatsapp is
        // also installed, that package is chosen.
        install("com.whatsapp.w4b");
        ShareUtil.shareTextWhatsapp("Hi", activity, "App");
        assertEquals("com.whatsapp.w4b", started().getPackage());
        install("com.whatsapp");
        ShareUtil.shareTextWhatsapp("Hi", activity, "App");
        Intent whatsapp = started();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("Hi\n\nShare! :- App", whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // shareApp sends the share string, a newline, then the app's store URL from resources.
        ShareUtil.shareApp(activity);
        assertEquals("Share!\n" + activity.getString(R.string.appUrl), started().getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Runs one download of server media with the given extension. It checks the progress layout is
     * shown at once, then waits for the task to hide it. path and local are null here, and the
     * saved name comes from the path argument and id: media/web with id 7 gives media_web_7.png.
     */
    private DownloadFiles download(int id, String ext, String shareApp) {
        RelativeLayout progress = new RelativeLayout(activity);
        DownloadFiles files = new DownloadFiles(activity, id, null, null, "image/*", progress,
                new TextView(activity), new ProgressBar(activity), "cat share");
        files.executeDownloadTask(server.baseUrl() + "media/web_1565c0" + ext, "media/web", ext, shareApp);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The progress layout turning GONE is taken as the end of the task, whether it succeeded
        // or failed.
        assertTrue(waitFor(() -> progress.getVisibility() == View.GONE));
        return files;
    }

    @Test
    public void downloadSavesNamedFileThenSharesIt() throws Exception {
        // On a device Pictures lies in the external storage that FileProvider's external-path names;
        // Robolectric gives the two separate folders.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Saves under Pictures/TeluguStatusNew as media_web_7.png and then opens a chooser for the
        // given share target.
        download(7, ".png", "com.android.all");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew/media_web_7.png");
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The first four bytes are the start of the PNG signature, so the file holds the served
        // image bytes.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(bytes, 4));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The caption is Telugu Status, a newline, then the share text given to the DownloadFiles
        // constructor.
        assertEquals("Telugu Status\ncat share", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI uses the app package as FileProvider authority and status_pictures as the
        // path name for the saved file.
        assertEquals("content://com.fenvetra.natelugustatus/status_pictures/media_web_7.png", uri.toString());

        // The .gif request ends with the failure toast, and nothing is shared.
        download(8, ".gif", "com.android.all");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadCutShortLeavesNoFileAndReportsTheFailure() throws Exception {
        // The first request's connection drops halfway through the body; the second gets it whole.
        AtomicBoolean cut = new AtomicBoolean(true);
        // Loopback server on a free port; a backlog of 0 lets the system pick its default.
        HttpServer media = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        media.createContext("/", ex -> {
            // A length of 0 makes the response chunked, so the client cannot spot a short body
            // from a declared length. The whole run declares exactly 2000 bytes.
            ex.sendResponseHeaders(200, cut.get() ? 0 : 2000);
            ex.getResponseBody().write(new byte[cut.get() ? 1000 : 2000]);
            ex.getResponseBody().flush();
            // Throwing after 1000 bytes ends the exchange before the chunked body's final chunk is
            // sent.
            if (cut.get()) throw new java.io.IOException("dropped");
            ex.close();
        });
        media.start();
        try {
            // With a folder name as path and the stem clip as local, the saved name is stem,
            // underscore, id and extension: clip_3.mp4.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew/clip_3.mp4");
            // The cut run goes first, so a partial file it left behind would show as a non-zero
            // length before the whole run writes the file.
            for (boolean whole : new boolean[]{false, true}) {
                cut.set(!whole);
                RelativeLayout progress = new RelativeLayout(activity);
                // Arguments as the feeds pass them: a folder name as path, the file stem as local.
                new DownloadFiles(activity, 3, "TeluguStatusNew", "clip", "video/*", progress, new TextView(activity),
                        new ProgressBar(activity), "cat share").executeDownloadTask("http://" + media.getAddress().getHostString() + ":"
                        + media.getAddress().getPort() + "/clip.mp4", "clip", ".mp4", "com.android.download");
                // The progress layout hides on failure as well as on success, so both runs wait
                // the same way.
                assertTrue(waitFor(() -> progress.getVisibility() == View.GONE));
                assertEquals(activity.getString(whole ? R.string.images_downloaded : R.string.download_failed), ShadowToast.getTextOfLatestToast());
                // File.length gives 0 for a missing file, so the cut run must keep no bytes, while
                // the whole run keeps all 2000.
                assertEquals(whole ? 2000 : 0, file.length());
            }
        } finally {
            media.stop(0);
        }
    }

    @Test
    public void likesAreStoredPerKind() {
        // Id 3 is liked then unliked, and id 5 is liked twice, so afterwards only 5 counts as
        // liked.
        NewLikeManager.setLike(3, true, activity);
        NewLikeManager.setLike(5, true, activity);
        NewLikeManager.setLike(3, false, activity);
        NewLikeManager.setLike(5, true, activity);
        assertEquals(false, NewLikeManager.getLike(activity, 3));
        assertEquals(true, NewLikeManager.getLike(activity, 5));
        // An unlike takes the id out of the list, and a repeated like does not add it twice.
        assertEquals("5", NewLikeManager.getLikeId(activity));
        // The video list starts empty; plain likes don't touch it.
        assertEquals("", NewLikeManager.getVideoLikeId(activity));
        NewLikeManager.setVideoLike(9, true, activity);
        assertEquals(true, NewLikeManager.getVideoLike(activity, 9));
        // Id 9 liked as a video is not a plain like, because the two kinds keep separate lists.
        assertEquals(false, NewLikeManager.getLike(activity, 9));
        NewLikeManager.setVideoLike(4, true, activity);
        NewLikeManager.setVideoLike(9, false, activity);
        NewLikeManager.setVideoLike(4, true, activity);
        // Id 4 is liked twice and id 9 is unliked, so the video list ends as just 4.
        assertEquals("4", NewLikeManager.getVideoLikeId(activity));
    }

    private static String ago(long minutes) {
        // The extra 20 seconds keeps each case just past its minute mark, so clock drift before
        // getTimeAgo reads the time can't drop it into the band below.
        return TimeAgo.getTimeAgo(System.currentTimeMillis() - minutes * 60000 - 20000);
    }

    @Test
    public void timeAgoBands() {
        // Bands traced in minutes, each plus 20 s. 89 is still about an hour, and 150 is about 2
        // hours. 2519 is just under 42 hours and gives 1 day. 43200 is 30 days, about a month, and
        // 86400 is 2 months. 525600 is 365 days, about a year. 700000 is over a year, and 1000000,
        // about 694 days, is almost 2 years.
        assertEquals("less than a minute ago", ago(0));
        assertEquals("5 minutes ago", ago(5));
        assertEquals("about an hour ago", ago(89));
        assertEquals("about 2 hours ago", ago(150));
        assertEquals("1 day ago", ago(2519));
        assertEquals("3 days ago", ago(3 * 1440));
        assertEquals("about a month ago", ago(43200));
        assertEquals("2 months ago", ago(86400));
        assertEquals("about a year ago", ago(525600));
        assertEquals("over a year ago", ago(700000));
        assertEquals("almost 2 years ago", ago(1000000));
        assertEquals("about 3 years ago", ago(3 * 525600));
        // Zero and a time in the future both give null rather than any text.
        assertNull(TimeAgo.getTimeAgo(0));
        assertNull(TimeAgo.getTimeAgo(System.currentTimeMillis() + 60000));
    }

    @Test
    public void cachedServiceAnswersOfflineFromEarlierResponse() throws Exception {
        // The first call goes over the network through the normal client, leaving a response the
        // cached client can answer from later.
        Response<AllCat> online = new RetrofitManager(activity).getRetrofitNew().create(MovieService.class).getAllCat().execute();
        assertEquals(4, online.body().getCategory().size());
        // Null active network info makes the app see no connection.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Response<AllCat> offline = new RetrofitManager(activity).getCachedRetrofitNew().create(MovieService.class).getAllCat().execute();
        // A null networkResponse means OkHttp served this answer from its cache alone.
        assertNull(offline.raw().networkResponse());
        assertEquals(4, offline.body().getCategory().size());
        // The cached body matches the online one, down to the first category's name.
        assertEquals("ప్రేమ", offline.body().getCategory().get(0).getName());
    }

    /** Counts the listener's loads while scrolling a list of 40 rows: at the top, at the end, loading, last page. */
    private void checkPaging(Function<RecyclerView, RecyclerView.LayoutManager> manager,
                             Function<RecyclerView.LayoutManager, RecyclerView.OnScrollListener> listener) {
        // 40 rows of 100 px in a list 500 px tall, so about five rows fit on screen out of 4000 px
        // of content.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager.apply(list));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View row = new View(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 40; }
        });
        activity.setContentView(list, new FrameLayout.LayoutParams(300, 500));
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        // The listener is added after the first layout, so only the scrolls below reach it.
        list.addOnScrollListener(listener.apply(list.getLayoutManager()));
        // A 50 px scroll stays near the top, far from the end, so nothing loads.
        list.scrollBy(0, 50);
        assertEquals(0, loads);
        // The huge scroll is clamped at the last row; reaching the end triggers exactly one load.
        list.scrollBy(0, 100000);
        assertEquals(1, loads);
        // While loading is set, moving at the end adds no load.
        loading = true;
        list.scrollBy(0, -10);
        loading = false;
        // lastPage blocks a load the same way, so the count is still 1.
        lastPage = true;
        list.scrollBy(0, 10);
        assertEquals(1, loads);
        lastPage = false;
        // With both flags clear, even a small move that keeps the end in view loads again.
        list.scrollBy(0, -10);
        assertEquals(2, loads);
        // Reset so the next listener's check starts counting from zero.
        loads = 0;
    }

    /**
     * Shared with the anonymous listeners, which read loading and lastPage and add to loads on
     * each load.
     */
    private int loads;
    private boolean loading, lastPage;

    @Test
    public void paginationListenersLoadNearTheEndOnly() {
        checkPaging(rv -> new LinearLayoutManager(activity), lm -> new PaginationScrollListener((LinearLayoutManager) lm) {
            protected void loadMoreItems() { loads++; }
            public int getTotalPageCount() { return 4; }
            public boolean isLastPage() { return lastPage; }
            public boolean isLoading() { return loading; }
        });
        checkPaging(rv -> new LinearLayoutManager(activity), lm -> new PaginationNewScrollListener((LinearLayoutManager) lm) {
            protected void loadMoreItems() { loads++; }
            public int getTotalPageCount() { return 4; }
            public boolean isLastPage() { return lastPage; }
            public boolean isLoading() { return loading; }
            // The new listener's scrolled hook takes a position; it is left empty because only
            // loads are counted.
            protected void scrolled(int position) { }
        });
        // Two staggered columns turn the 40 rows into 20 of 100 px each, so the list still scrolls
        // well past one screen.
        checkPaging(rv -> new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), lm -> new StagPaginationScrollListener((StaggeredGridLayoutManager) lm) {
            protected void loadMoreItems() { loads++; }
            public boolean isLastPage() { return lastPage; }
            public boolean isLoading() { return loading; }
            public int getTotalPageCount() { return 4; }
        });
    }
}
