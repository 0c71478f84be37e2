/*
 * Robolectric tests for the video screens: the single-video DetailVideo, the swipe player
 * VideoActivity with its VideoFragmentDetail and VideoAdapter, and the VideoFeed fragment with
 * PaginationVideoAdapter. video builds the JSON of a type-3 status whose file lives on the stub
 * server, and proxied gives the URL the app's proxy makes for that file. The player tests find the
 * ExoPlayer of a laid-out row through its PlayerView and check by reflection whether it was
 * released, so that only the settled row holds a live player. Paging totals are compared with
 * visibleVideos, the number of ids 41 to 60 that have no report on the server.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetra.natelugustatus.Fragments.VideoFeed;
import com.fenvetra.natelugustatus.Fragments.VideoFragmentDetail;
import com.fenvetra.natelugustatus.adapter.PaginationVideoAdapter;
import com.fenvetra.natelugustatus.adapter.VideoAdapter;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.utils.NewLikeManager;
import com.fenvetra.natelugustatus.utils.UserStatus;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.IntStream;

/** The video screens: DetailVideo, the swipe player VideoActivity and the VideoFeed fragment. */
public class VideoScreensTest extends AppTest {

    @Test
    public void detailVideoFromNotificationOpensHomeOnBackWhenItsAdFailsToShow() {
        // Opened with "from" 1; the test name treats this as a launch from a notification, after
        // which back must lead to MainActivity.
        DetailVideo detail = Robolectric.buildActivity(DetailVideo.class, new Intent()
                .putExtra("myjson", video(43, 2)).putExtra("from", 1)).setup().get();
        // Lets setup's own work run before the test puts its own ad in the static field, so that
        // ad is the one onBackPressed meets.
        settle(100);
        LoadedAd ad = new LoadedAd(false);
        // Wired to the activity's own callback, so the ad's outcome reaches the code that decides
        // where back goes.
        ad.setFullScreenContentCallback(detail.fullScreenContentCallback);
        DetailVideo.interstitial = ad;
        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailVideoPlaysProxyUrlSharesAndReports() {
        new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("catitem", null, catRow(2, "స్నేహం", "🤝"));
        AppCompatActivity detail = Robolectric.buildActivity(DetailVideo.class, new Intent()
                .putExtra("myjson", video(42, 2)).putExtra("from", 10)).setup().get();
        VideoView player = detail.findViewById(R.id.video_view);
        // The VideoView plays the proxy URL for the media file, not the raw stub URL.
        assertEquals(proxied(42), shadowOf(player).getVideoPath());
        assertEquals("#స్నేహం", ((TextView) detail.findViewById(R.id.user_name)).getText().toString());
        assertEquals("🤝", ((TextView) detail.findViewById(R.id.logo)).getText().toString());

        detail.findViewById(R.id.share).performClick();
        // Share opens a dialog fragment tagged "BottomSheet Fragment"; it is awaited until it has
        // a view to click in.
        assertTrue(waitFor(() -> sheet(detail) != null && sheet(detail).getView() != null));
        sheet(detail).getView().findViewById(R.id.share_all).performClick();
        assertTrue(waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "TeluguStatusNew/telugustatus_42_42.mp4").isFile());

        detail.findViewById(R.id.report_button).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.signup_button).performClick();
        // No earlier report of id 42 exists on this server, so exactly one is expected.
        assertTrue(waitFor(() -> server.reports(42) == 1));
        assertEquals(detail.getString(R.string.reportpolicy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoActivityKeepsOnePlayerOnTheSettledRowAndPages() {
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("video", video(60, 4)).putExtra("from", 0)).setup();
        RecyclerView list = controller.get().findViewById(R.id.videoList);
        VideoAdapter adapter = (VideoAdapter) list.getAdapter();
        // The opening status first, then videomain.php's first page (without it) and a footer.
        assertTrue(waitFor(() -> adapter.getItemCount() == 14 && player(list, 0) != null));
        assertEquals(60, adapter.postResults.get(0).getId());
        assertTrue(adapter.postResults.subList(1, 13).stream().allMatch(s -> s.getId() != 60 && s.getType() == 3));
        Player first = player(list, 0);
        assertEquals(proxied(60), uri(first));

        // Settling on the next row must build a new player and release the one before, so only one
        // player is alive at a time.
        list.smoothScrollToPosition(1);
        assertTrue(waitFor(() -> player(list, 1) != null));
        Player second = player(list, 1);
        assertNotSame(first, second);
        assertTrue(released(first));
        assertEquals(adapter.postResults.get(1).getVideo(), uri(second));

        list.scrollToPosition(11);
        assertTrue(waitFor(() -> player(list, 11) != null));
        settle(300);
        // Row 11 is not the second-to-last of the 14 items, so resting there must not ask for page
        // 2.
        assertEquals(14, adapter.getItemCount());
        // Settling on the second-to-last row asks for the next page.
        list.smoothScrollToPosition(12);
        assertTrue(waitFor(() -> adapter.getItemCount() == 1 + visibleVideos()));
        Player current = player(list, 12);
        // Destroying the activity must release the player of the current row.
        controller.pause().stop().destroy();
        assertTrue(released(current));
    }

    @Test
    public void swipingBackOntoTheSecondToLastRowAfterTheLastPageNeitherPagesNorRebuildsThePlayer() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("video", video(60, 4))).setup().get();
        VideoFragmentDetail fragment = (VideoFragmentDetail) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = activity.findViewById(R.id.videoList);
        // With an opening video, the first page fills 14 items, as in the test above.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 14));
        int rows = visibleVideos();
        // Page 2 keeps a footer; settling on the last video asks for page 3, which is empty and ends paging.
        list.scrollToPosition(12);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == rows + 1));
        list.scrollToPosition(rows - 1);
        // Page 3 came back empty, so the footer is gone and the count falls to rows, with a player
        // on the last video.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == rows && player(list, rows - 1) != null));
        settle(300);
        assertEquals(3, fragment.currentPage);

        // Dragging back onto rows-2, the second-to-last row, would normally ask for a page; after
        // the last page it must not, and that row's new player must stay unreleased.
        swipe(list, false);
        assertTrue(waitFor(() -> player(list, rows - 2) != null && !released(player(list, rows - 2))));
        settle(300);
        assertEquals(3, fragment.currentPage);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void plainVideoFeedPagesAndPlaysOnTheSecondToLastRow() {
        // With no opening video the first page gives 13 items, one fewer than with one.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        VideoFragmentDetail fragment = (VideoFragmentDetail) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = activity.findViewById(R.id.videoList);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 13));
        list.scrollToPosition(10);
        assertTrue(waitFor(() -> player(list, 10) != null));
        Player before = player(list, 10);

        // One swipe from row 10 settles on row 11, the second-to-last of the 13 items, which asks
        // for page 2 and releases the player of row 10.
        swipe(list, true);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 13 && player(list, 11) != null));
        assertEquals(2, fragment.currentPage);
        assertTrue(released(before));
    }

    @Test
    public void videoActivityRetriesAFailedFirstPageAndShowsAFailedNextPageInTheFooter() throws Exception {
        AtomicBoolean fail = new AtomicBoolean(true);
        // While fail is set, every request gets status 200 and the single byte x, so the reply
        // fails when it is read; otherwise the request is forwarded to the stub server.
        HttpServer relay = relay(ex -> {
            if (!fail.get()) {
                forward(ex);
                return;
            }
            ex.sendResponseHeaders(200, 1);
            ex.getResponseBody().write('x');
            ex.close();
        });
        try {
            VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                    new Intent().putExtra("video", video(60, 4))).setup().get();
            View error = activity.findViewById(R.id.error_layout);
            assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
            RecyclerView list = activity.findViewById(R.id.videoList);
            // Only the opening video stays when the first page fails.
            assertEquals(1, list.getAdapter().getItemCount());

            fail.set(false);
            activity.findViewById(R.id.error_btn_retry).performClick();
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 14));
            assertEquals(View.GONE, error.getVisibility());

            fail.set(true);
            list.scrollToPosition(12);
            assertTrue(waitFor(() -> {
                // The footer at 13 may not be laid out after the scroll to 12, so the test makes
                // and binds its own holder for that position to read the error state.
                RecyclerView.ViewHolder footer = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(13));
                list.getAdapter().bindViewHolder(footer, 13);
                return footer.itemView.findViewById(R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE
                        && ((TextView) footer.itemView.findViewById(R.id.loadmore_errortxt)).getText().toString().startsWith("Sorry!");
            }));
            assertEquals(14, list.getAdapter().getItemCount());
        } finally {
            relay.stop(0);
        }
    }

    @Test
    public void videoFeedSwitchesGridsAndListOfACategoryAndOpensAndSharesARow() {
        AppCompatActivity host = host(new VideoFeed(), 1);
        RecyclerView list = host.findViewById(R.id.main_recycler);
        // The stored default is the two-column grid; catvideo.php gives category 1's five videos
        // and a footer.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6));
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Three columns show every cell and the footer, which asks for page 2: it is empty and
        // ends paging.
        host.findViewById(R.id.threeline).performClick();
        // Five items, all laid out, show the footer gone after the empty page 2; the stored video
        // column count becomes 3.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() == 5));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, UserStatus.getLineVideo(host));

        host.findViewById(R.id.oneline).performClick();
        // One column switches to a plain LinearLayoutManager, and the adapter again holds six
        // items.
        assertTrue(waitFor(() -> list.getLayoutManager().getClass() == LinearLayoutManager.class
                && list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0));
        View row = list.getChildAt(0);
        row.findViewById(R.id.image).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailVideo.class.getName(), open.getComponent().getClassName());
        // The row's status travels as JSON in "myjson", so the category and type are read back
        // with Gson.
        StatusReadNew opened = new Gson().fromJson(open.getStringExtra("myjson"), StatusReadNew.class);
        assertEquals(1, opened.getCat());
        assertEquals(3, opened.getType());

        row.findViewById(R.id.shareView).performClick();
        assertTrue(waitFor(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videoFeedShowsAnImageStatusRowWhoseLikeIconFollowsTheLike() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The adapter is built without a list or fragment, and its holder is made and bound by
        // hand for a type-2 image status.
        PaginationVideoAdapter adapter = new PaginationVideoAdapter(host, null);
        adapter.add(new Gson().fromJson("{\"id\":77,\"cat\":1,\"type\":2,\"vimage\":\"" + server.baseUrl() + "media/i77.png\"}", StatusReadNew.class));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        ImageView like = row.itemView.findViewById(R.id.favView);
        // Before any like the icon is the favorite_border resource; each click flips both the
        // stored like and the icon.
        assertEquals(R.drawable.favorite_border, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        assertTrue(NewLikeManager.getLike(host, 77));
        assertEquals(R.drawable.favorite, shadowOf(like.getDrawable()).getCreatedFromResId());
        // Binding again reads the like from NewLikeManager, so the filled icon must survive a
        // rebind.
        adapter.bindViewHolder(row, 0);
        assertEquals(R.drawable.favorite, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        assertEquals(R.drawable.favorite_border, shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoFeedListPagesPastTheServerTotalThenStopsWithAnAdEveryNineRows() {
        UserStatus.setLineVideo(1, RuntimeEnvironment.getApplication());
        RecyclerView list = host(new VideoFeed(), 0).findViewById(R.id.main_recycler);
        // Fourteen items: twelve videos, the ad slot at 9 and the footer.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 14));
        // Scrolled to the end until no footer is left: page 2, then an empty page 3 ends paging.
        int videos = visibleVideos();
        assertTrue(waitFor(() -> {
            // The scroll is repeated on each check because every loaded page moves the last
            // position.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == videos + 1;
        }));
        settle(500);
        // One more trip to the end after paging stopped must leave the count as it was.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(500);
        assertEquals(videos + 1, list.getAdapter().getItemCount());
        // Every nine videos the list holds a native ad slot (view type 4).
        assertEquals(4, list.getAdapter().getItemViewType(9));
    }

    @Test
    public void switchingOneVideoFeedsLayoutLeavesAnotherVideoFeedPaging() {
        UserStatus.setLineVideo(1, RuntimeEnvironment.getApplication());
        RecyclerView other = host(new VideoFeed(), 0).findViewById(R.id.main_recycler);
        assertTrue(waitFor(() -> other.getAdapter().getItemCount() == 14));
        // A second feed for category 1 switches to two columns; the first feed's list must still
        // load page 2 when row 13 is reached.
        host(new VideoFeed(), 1).findViewById(R.id.twoline).performClick();
        other.scrollToPosition(13);
        assertTrue(waitFor(() -> other.getAdapter().getItemCount() > 14));
    }

    @Test
    public void videoFeedAndPlayerPageOnAfterRetryingAFirstPageTheServerRefused() throws Exception {
        AtomicBoolean refuse = new AtomicBoolean(true);
        HttpServer relay = relay(refuse);
        try {
            UserStatus.setLineVideo(1, RuntimeEnvironment.getApplication());
            AppCompatActivity feed = host(new VideoFeed(), 0);
            AppCompatActivity player = Robolectric.buildActivity(VideoActivity.class,
                    new Intent().putExtra("video", video(60, 4))).setup().get();
            RecyclerView[] lists = {feed.findViewById(R.id.main_recycler), player.findViewById(R.id.videoList)};
            for (AppCompatActivity screen : new AppCompatActivity[] {feed, player}) {
                assertTrue(waitFor(() -> screen.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE));
            }
            refuse.set(false);
            for (RecyclerView list : lists) {
                ((View) list.getParent()).getRootView().findViewById(R.id.error_btn_retry).performClick();
                assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 14));
                // The feed pages when its last row shows, the player when it settles on the second-to-last.
                list.scrollToPosition(list == lists[0] ? 13 : 12);
                assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 14));
            }
        } finally {
            relay.stop(0);
        }
    }

    /** A finger drag over most of the list's height: up to the next row, or down to the previous one. */
    private static void swipe(RecyclerView list, boolean next) {
        // Dragging from 80% to 20% of the height moves to the next row; the reverse moves to the
        // previous row.
        float x = list.getWidth() / 2f, from = list.getHeight() * (next ? 0.8f : 0.2f), to = list.getHeight() * (next ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 20 ms apart, then the lift at 220 ms, give a steady drag that the list handles
        // as a fling.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, to, 0));
    }

    private static String video(int id, int cat) {
        // A type-3 status JSON whose video URL is media/v<id>.mp4 on the stub server.
        return "{\"id\":" + id + ",\"cat\":" + cat + ",\"type\":3,\"video\":\"" + server.baseUrl() + "media/v" + id + ".mp4\"}";
    }

    private static String proxied(int id) {
        // Asks the app's shared proxy for the URL of the same media file, which is what the
        // players are expected to load.
        return MyApplication.getProxy(RuntimeEnvironment.getApplication()).getProxyUrl(server.baseUrl() + "media/v" + id + ".mp4");
    }

    private static ContentValues catRow(int cat, String name, String logo) {
        ContentValues values = new ContentValues();
        values.put("cat", cat);
        values.put("name", name);
        values.put("logo", logo);
        return values;
    }

    private static int visibleVideos() {
        // Counts ids 41 to 60 with no report on the stub server; the full-paging tests expect
        // their totals to follow this number.
        return (int) IntStream.rangeClosed(41, 60).filter(id -> server.reports(id) == 0).count();
    }

    private static DialogFragment sheet(AppCompatActivity activity) {
        // Returns null until the share sheet has been added, which is why callers check for null
        // before reading its view.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSheet Fragment");
    }

    private static Player player(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Returns null while the row is not laid out, so callers wrap it in waitFor.
        return row == null ? null : ((PlayerView) row.findViewById(R.id.video_view)).getPlayer();
    }

    private static String uri(Player player) {
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static boolean released(Player player) {
        // Reads the player's private field playerReleased by reflection, so the check depends on
        // the player class having a field by that name.
        return ReflectionHelpers.getField(player, "playerReleased");
    }
}
