/*
 * Robolectric tests that host the status feed, the image feed and the category screen against the
 * stub server, then check row actions, column switching, paging with ad rows and footers, and the
 * error and retry paths. Each test stores its layout choice through UserStatus before hosting a
 * fragment, because the fragment reads that choice when it builds its list. It then waits for rows
 * with waitFor and scrolls to the last row to ask for the next page. Item counts and view types
 * are read from the adapter, so rows that are not on screen are checked too. Two tests send the
 * app to a loopback port that is closed at first, so the first page fails, and then serve that
 * port from a relay HttpServer.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvetra.natelugustatus.Fragments.MainImageNew;
import com.fenvetra.natelugustatus.Fragments.MainStatus;
import com.fenvetra.natelugustatus.adapter.AllAdapterStatusDPGrid;
import com.fenvetra.natelugustatus.adapter.AllAdapterStatusTextNew;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.pojo.RemoteConfig;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.fenvetra.natelugustatus.utils.UserStatus;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StatusApiServer;

/** The status feed, the image feed and the category screen, with the paging rules. */
public class StatusFeedTest extends AppTest {
    /**
     * Robolectric's application, shared by the started and pictures helpers and passed to
     * UserStatus and NewLikeManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Hosts a feed fragment as MainActivity does, with the "cat" argument, and waits for rows. */
    private RecyclerView hostList(Fragment page, int cat) {
        // show returns before any row exists, so asserting waitFor makes a feed that never loads
        // fail here rather than hand back an empty list.
        RecyclerView list = show(page, cat);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        return list;
    }

    /**
     * Does not wait for rows, so it also serves tests whose first page is meant to fail and only
     * show the error layout.
     */
    private static RecyclerView show(Fragment page, int cat) {
        host(page, cat);
        return page.getView().findViewById(R.id.main_recycler);
    }

    /**
     * Reads every adapter position, including ad rows and the footer, not just the laid-out
     * children. For example, a first page of 12 statuses gives eleven 0s, a 4, a 0 and a closing
     * 1.
     */
    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        return types;
    }

    /**
     * Skips ad entries (type 4) and entries with id 0, so the list holds only real statuses and
     * can be compared across pages and layouts.
     */
    private static List<Integer> ids(RecyclerView list) {
        AllAdapterStatusTextNew adapter = (AllAdapterStatusTextNew) list.getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (StatusReadNew s : adapter.getMovies()) if (s.getType() != 4 && s.getId() != 0) ids.add(s.getId());
        return ids;
    }

    /**
     * The holder is looked up again after the wait because the lambda cannot return it; the assert
     * fails the test if the position is never laid out.
     */
    private static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Scrolls to the last row; the scroll listener asks for the next page there. */
    private static int scrollToEnd(RecyclerView list) {
        int size = list.getAdapter().getItemCount();
        list.scrollToPosition(size - 1);
        return size;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next started
     * activity, or null once none are left.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private File[] pictures() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew");
        // Gives an empty array when the folder is absent, so the length checks work before
        // anything is saved.
        return dir.exists() ? dir.listFiles() : new File[0];
    }

    @Test
    public void statusRowsCopyShareWhatsappLikeReportAndOpenDetail() {
        // A one-column status feed, whose rows carry the More, Copy, Like, Share and WhatsApp
        // controls checked below.
        UserStatus.setLineStatus(1, app);
        RecyclerView list = hostList(new MainStatus(), 0);
        StatusReadNew first = ((AllAdapterStatusTextNew) list.getAdapter()).getItem(0);
        // The copy, share and WhatsApp actions must all produce exactly this text: the status, a
        // blank line, the label and the appUrl string.
        String shared = first.getStatus() + "\n\nTelugu Status :- " + app.getString(R.string.appUrl);
        assertEquals(first.getStatus(), ((TextView) row(list, 0, R.id.full_text)).getText().toString());
        assertTrue(texts(list.getLayoutManager().findViewByPosition(0)).containsAll(Arrays.asList("More", "Copy", "Like", "Share", "WhatsApp")));

        // Clicking likeView is the copy action, as the clipboard assertion that follows shows.
        row(list, 0, R.id.likeView).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(shared, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(list, 0, R.id.shareView).performClick();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(shared, share.getStringExtra(Intent.EXTRA_TEXT));

        row(list, 0, R.id.shareWhatsView).performClick();
        // With no com.whatsapp package installed, no activity starts and only a toast appears;
        // once the package is installed, the same click targets it.
        assertNull(started());
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        row(list, 0, R.id.shareWhatsView).performClick();
        Intent toWhatsapp = started();
        assertEquals("com.whatsapp", toWhatsapp.getPackage());
        assertEquals(shared, toWhatsapp.getStringExtra(Intent.EXTRA_TEXT));

        row(list, 0, R.id.favView).performClick();
        assertTrue(NewLikeManager.getLike(app, first.getId()));

        // Read before the click and compared with one more, so earlier reports of this id on the
        // shared server don't matter.
        int reports = server.reports(first.getId());
        row(list, 0, R.id.card_option_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.signup_button).performClick();
        assertTrue(waitFor(() -> server.reports(first.getId()) == reports + 1));
        assertEquals(app.getString(R.string.reportpolicy), ShadowToast.getTextOfLatestToast());

        // Tapping the text opens DetailTextNew with "from" 10 and the row as JSON in "myjson"; the
        // Gson round trip checks that the same status was passed.
        row(list, 0, R.id.full_text).performClick();
        Intent detail = started();
        assertEquals(DetailTextNew.class.getName(), detail.getComponent().getClassName());
        assertEquals(10, detail.getIntExtra("from", 0));
        assertEquals(first.getStatus(), new com.google.gson.Gson()
                .fromJson(detail.getStringExtra("myjson"), StatusReadNew.class).getStatus());
    }

    @Test
    public void imageFeedShowsThreeTwoOrOneColumnsAndSavesAnImage() {
        // setLine stores the column count for the image feed; 3 gives a three-column
        // GridLayoutManager.
        UserStatus.setLine(3, app);
        RecyclerView list = hostList(new MainImageNew(), 0);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(StatusApiServer.PAGE_SIZE, types(list).stream().filter(t -> t == 2).count());
        ImageView cell = (ImageView) row(list, 0, R.id.grid_status_image);
        // Waits until the cell shows a drawable other than the placeholder resource, so the image
        // has really loaded from the stub server.
        assertTrue(waitFor(() -> cell.getDrawable() != null
                && shadowOf(cell.getDrawable()).getCreatedFromResId() != R.drawable.placeholder));
        int size = scrollToEnd(list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() != size));
        // ids counts real statuses only, so going past PAGE_SIZE shows that page 2 was appended.
        assertTrue(ids(list).size() > StatusApiServer.PAGE_SIZE);

        list.getRootView().findViewById(R.id.twoline).performClick();
        // A column switch rebuilds the list and loads it again, so the test waits for items before
        // it reads the span count and the stored choice.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, UserStatus.getLine(app));

        list.getRootView().findViewById(R.id.oneline).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals(1, UserStatus.getLine(app));
        assertTrue(list.getAdapter() instanceof AllAdapterStatusTextNew && !(list.getAdapter() instanceof AllAdapterStatusDPGrid));
        // In one column an ad row follows every 9 images.
        assertEquals(Arrays.asList(2, 4, 2), types(list).subList(8, 11));
        // In one column, likeViewl saves the image, so exactly one non-empty .jpg must appear in
        // the pictures folder.
        row(list, 0, R.id.likeViewl).performClick();
        assertEquals(1, pictures().length);
        assertTrue(pictures()[0].getName().endsWith(".jpg") && pictures()[0].length() > 0);
    }

    @Test
    public void categoryScreenTitlesFromCatitemAndPagesThroughImagesDownloaderAndStatus() {
        ContentValues values = new ContentValues();
        values.put("cat", 2);
        values.put("name", "స్నేహం");
        values.put("logo", "🤝");
        // CatPostNew takes its toolbar title from the catitem row whose cat matches the intent's
        // "cat" extra, so the row must exist before the activity is built.
        new DataBaseHelper(app).getWritableDatabase().insert("catitem", null, values);
        CatPostNew screen = Robolectric.buildActivity(CatPostNew.class,
                new Intent(app, CatPostNew.class).putExtra("cat", 2).putExtra("index", 0)).setup().get();
        assertEquals("స్నేహం", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());

        // The image and status fragments get views only after the pager creates them, so both are
        // awaited before their lists are read.
        assertTrue(waitFor(() -> screen.allImage.getView() != null && screen.allStatus.getView() != null));
        RecyclerView images = screen.allImage.getView().findViewById(R.id.main_recycler);
        RecyclerView statuses = screen.allStatus.getView().findViewById(R.id.main_recycler);
        assertTrue(waitFor(() -> ids(images).size() > 0 && ids(statuses).size() > 0));
        for (StatusReadNew s : ((AllAdapterStatusTextNew) images.getAdapter()).getMovies()) {
            // Since && binds tighter than ||, each entry is either an id-0 placeholder or a
            // category-2 image (type 2); the status loop below requires type 1 instead.
            assertTrue(s.getId() == 0 || s.getCat() == 2 && s.getType() == 2);
        }
        for (StatusReadNew s : ((AllAdapterStatusTextNew) statuses.getAdapter()).getMovies()) {
            assertTrue(s.getId() == 0 || s.getCat() == 2 && s.getType() == 1);
        }
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        ViewGroup bar = screen.findViewById(R.id.BottomNavigation);
        // The bottom bar's children map to pager pages: child 2 selects page 2, and child 1
        // selects the page that holds videoFragment.
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        bar.getChildAt(1).performClick();
        assertEquals(screen.videoFragment, screen.adapter.getItem(pager.getCurrentItem()));
    }

    @Test
    public void pagingLoadsNextPagesUntilTheEmptyPageEndsItWithAnAdRowPerElevenStatuses() {
        UserStatus.setLineStatus(1, app);
        MainStatus feed = new MainStatus();
        RecyclerView list = hostList(feed, 0);
        // Page 1: 12 statuses with an ad row inserted at 11, then the loading footer.
        assertEquals(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 1), types(list));
        // Kept so the next page can be checked to append after these twelve statuses instead of
        // replacing them.
        List<Integer> page1 = ids(list);

        int size = scrollToEnd(list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() != size));
        List<Integer> types = types(list);
        // MainStatus counts the pages it has loaded in currentPage, so 2 means exactly one more
        // request was made.
        assertEquals(2, feed.currentPage);
        assertEquals(page1, ids(list).subList(0, 12));
        assertTrue(ids(list).size() > 12 && !page1.contains(ids(list).get(12)));
        // Page 2 replaces the footer; with fewer than 11 statuses it gets no ad row, and a footer
        // follows as page 2 <= total_pages.
        assertEquals(Arrays.asList(0, 4, 0, 0), types.subList(10, 14));
        // Every position from 12 up to the one before last is a status, so page 2 added no ad row,
        // and the last position is the footer (type 1).
        assertTrue(types.subList(12, types.size() - 1).stream().allMatch(t -> t == 0));
        assertEquals(1, (int) types.get(types.size() - 1));

        // Page 3 is empty: the footer goes and the feed is at its last page.
        int size2 = scrollToEnd(list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() != size2));
        assertEquals(3, feed.currentPage);
        // The empty page only drops the footer: the list equals the page-2 types without their
        // last entry.
        assertEquals(types.subList(0, types.size() - 1), types(list));

        // A second trip to the end after the last page must send no request: both the page number
        // and the count stay the same.
        list.scrollToPosition(0);
        settle(100);
        scrollToEnd(list);
        settle(500);
        assertEquals(3, feed.currentPage);
        assertEquals(types.size() - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void switchingListAndGridKeepsTheSameStatuses() {
        UserStatus.setLineStatus(1, app);
        RecyclerView list = hostList(new MainStatus(), 0);
        List<Integer> shown = ids(list);
        // A one-column first page shows exactly PAGE_SIZE real statuses, which the grid and the
        // list switched back must show again in the same order.
        assertEquals(StatusApiServer.PAGE_SIZE, shown.size());

        list.getRootView().findViewById(R.id.twoline).performClick();
        assertTrue(waitFor(() -> ids(list).size() > 0));
        // Lets the rebuilt list finish loading before the ids are compared, so a half-filled
        // adapter cannot pass or fail the check by chance.
        settle(300);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(2, UserStatus.getLineStatus(app));
        assertEquals(shown, ids(list));
        // A grid cell shows the text and opens the same text detail.
        TextView cell = (TextView) row(list, 0, R.id.grid_status_text);
        assertEquals(((AllAdapterStatusTextNew) list.getAdapter()).getItem(0).getStatus(), cell.getText().toString());
        // In the grid the whole cell is clickable and opens the same DetailTextNew screen as the
        // list row.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DetailTextNew.class.getName(), started().getComponent().getClassName());

        list.getRootView().findViewById(R.id.oneline).performClick();
        assertTrue(waitFor(() -> ids(list).size() > 0));
        settle(300);
        assertEquals(shown, ids(list));
    }

    @Test
    public void failedPagesShowTheErrorAndRetryLoadsThem() throws Exception {
        int port;
        // Binding to port 0 makes the system pick a free loopback port, and closing the socket
        // leaves nothing listening there, so the app's first request is refused.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        // Points the app's base URL at that closed port; the later relay binds the same port, so
        // the retry reaches a server without any config change.
        UserStatus.setRemoteConfig(new RemoteConfig(true, "http://127.0.0.1:" + port + "/", "test"), app);
        UserStatus.setLineStatus(1, app);
        RecyclerView list = show(new MainStatus(), 0);
        View root = list.getRootView();
        View error = root.findViewById(R.id.error_layout);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        assertTrue(((TextView) root.findViewById(R.id.error_txt_cause)).getText().toString().startsWith("Sorry!"));
        // While the error shows, the progress view must be hidden, not left spinning under it.
        assertEquals(View.GONE, root.findViewById(R.id.main_progress).getVisibility());

        // The server comes back on the same port: it relays to the stub server, or answers garbage.
        AtomicBoolean broken = new AtomicBoolean();
        HttpServer relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Each request path, without its leading slash, is fetched from the stub server; while
        // broken is set, the reply is a single x byte with status 200, so the request succeeds but
        // the body cannot be parsed.
        relay.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = new URL(server.baseUrl() + exchange.getRequestURI().toString().substring(1)).openStream()) {
                body = broken.get() ? new byte[]{'x'} : in.readAllBytes();
            }
            // The relay sends a fixed length equal to the body, so the client reads exactly those
            // bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        relay.start();
        try {
            root.findViewById(R.id.error_btn_retry).performClick();
            assertTrue(waitFor(() -> ids(list).size() == StatusApiServer.PAGE_SIZE));
            assertEquals(View.GONE, error.getVisibility());

            // A failed next page shows the error in the footer, whose retry loads the page.
            broken.set(true);
            // The index comes from the count before the scroll, which is where the footer sits
            // while the failing page 2 is requested.
            int footer = scrollToEnd(list) - 1;
            // row is called inside the wait, so each check scrolls again and reads the freshly
            // bound footer holder.
            assertTrue(waitFor(() -> row(list, footer, R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE));
            assertTrue(((TextView) row(list, footer, R.id.loadmore_errortxt)).getText().toString().startsWith("Sorry!"));
            broken.set(false);
            row(list, footer, R.id.loadmore_retry).performClick();
            assertTrue(waitFor(() -> ids(list).size() > StatusApiServer.PAGE_SIZE));
        } finally {
            relay.stop(0);
        }
    }

    @Test
    public void switchingOneFeedsLayoutLeavesAnotherFeedOfTheSameKindPaging() {
        UserStatus.setLine(3, app);
        UserStatus.setLineStatus(1, app);
        // As the home tabs and a category screen each hold their own image and status feed.
        List<RecyclerView> others = Arrays.asList(hostList(new MainImageNew(), 0), hostList(new MainStatus(), 0));
        hostList(new MainImageNew(), 0).getRootView().findViewById(R.id.oneline).performClick();
        hostList(new MainStatus(), 0).getRootView().findViewById(R.id.twoline).performClick();
        for (RecyclerView list : others) {
            int size = scrollToEnd(list);
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() != size));
        }
    }

    @Test
    public void feedsPageOnAfterRetryingAFirstPageTheServerRefused() throws Exception {
        AtomicBoolean refuse = new AtomicBoolean(true);
        HttpServer relay = relay(refuse);
        try {
            UserStatus.setLine(3, app);
            UserStatus.setLineStatus(1, app);
            for (Fragment page : Arrays.asList(new MainImageNew(), new MainStatus())) {
                // Set again on each pass so the second fragment's first request is refused too,
                // after the first pass cleared it.
                refuse.set(true);
                RecyclerView list = show(page, 0);
                View root = list.getRootView();
                assertTrue(waitFor(() -> root.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE));
                refuse.set(false);
                // A refused page ended paging; a retried one that comes opens it again.
                root.findViewById(R.id.error_btn_retry).performClick();
                assertTrue(waitFor(() -> list.getChildCount() > 0));
                // After the retried first page, reaching the end must still add items, showing
                // that the earlier failure no longer blocks paging.
                int size = scrollToEnd(list);
                assertTrue(waitFor(() -> list.getAdapter().getItemCount() != size));
            }
        } finally {
            relay.stop(0);
        }
    }
}
