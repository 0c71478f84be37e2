/*
 * Exercises WhatsappSaver and the downloads gallery against files made on Robolectric's external
 * storage. make() writes a small file whose content is its own name and whose modification time is
 * a fixed base plus an offset, which fixes the newest-first order the tests expect. folder() is
 * Pictures/TeluguStatusNew, where saving copies files and the gallery reads them. page() finds one
 * of the saver's tab fragments by type once any fragment exists. gallery() opens the app's
 * FragmentActivity with "which" set to 1 to show the downloads list.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvetra.natelugustatus.Fragments.DownloadedFragment;
import com.fenvetra.natelugustatus.statussaver.WAVideoFragment;
import com.fenvetra.natelugustatus.statussaver.WhatsappSaver;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** The WhatsApp status saver and the downloads gallery. */
public class SavedFilesTest extends AppTest {

    @Test
    public void saverListsStatusVideosNewestFirstAndSavesAndSharesThem() throws Exception {
        // Status folders for WhatsApp and WhatsApp Business, at the root paths and under
        // Android/media, are all filled, so the saver must merge four sources.
        File root = Environment.getExternalStorageDirectory();
        make(new File(root, "WhatsApp/Media/.Statuses/a.mp4"), 2000);
        // The .jpg must be left out of the Videos tab, which is why four rows are expected and not
        // five.
        make(new File(root, "WhatsApp/Media/.Statuses/photo.jpg"), 5000);
        make(new File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/b.mp4"), 3000);
        // c.mp4 has the latest time, 4000, so it is row 0. d.mp4, at 1000, is the oldest and
        // becomes row 3, the row the share check uses.
        File newest = make(new File(root, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/c.mp4"), 4000);
        make(new File(root, "WhatsApp Business/Media/.Statuses/d.mp4"), 1000);
        WhatsappSaver saver = Robolectric.buildActivity(WhatsappSaver.class).setup().get();
        assertEquals(Arrays.asList("Videos", "Saved"), texts(saver.findViewById(R.id.tab_layout_wa)));
        assertTrue((saver.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView list = page(saver, WAVideoFragment.class).findViewById(R.id.rvFileList);
        // getChildCount counts laid-out rows, so this expects all four rows to fit on screen.
        assertTrue(waitFor(() -> list.getChildCount() == 4));

        list.getChildAt(0).findViewById(R.id.ivSave).performClick();
        // Saving copies under the same name into folder(). Comparing bytes proves it is a real
        // copy and not a new or empty file.
        File copy = new File(folder(), "c.mp4");
        assertArrayEquals(Files.readAllBytes(newest.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wasaver_saved), ShadowToast.getTextOfLatestToast());

        list.getChildAt(3).findViewById(R.id.ivShare).performClick();
        // Sharing goes through a chooser wrapping the ACTION_SEND intent, so the real intent is
        // read from EXTRA_INTENT.
        Intent chooser = shadowOf(saver).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content Uri under the app's own authority, not a file path, and its
        // last segment keeps the original name.
        assertEquals("com.fenvetra.natelugustatus", stream.getAuthority());
        assertEquals("d.mp4", stream.getLastPathSegment());
    }

    @Test
    public void savedTabShowsWhatTheVideosTabSaved() throws Exception {
        make(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/a.mp4"), 1000);
        make(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/b.mp4"), 2000);
        WhatsappSaver saver = Robolectric.buildActivity(WhatsappSaver.class).setup().get();
        RecyclerView list = page(saver, WAVideoFragment.class).findViewById(R.id.rvFileList);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // Both rows are saved, so the Saved tab must then list two files.
        list.getChildAt(0).findViewById(R.id.ivSave).performClick();
        list.getChildAt(1).findViewById(R.id.ivSave).performClick();

        ((TabLayout) saver.findViewById(R.id.tab_layout_wa)).getTabAt(1).select();
        // The Saved tab is a DownloadedFragment showing what the save buttons wrote into folder().
        RecyclerView saved = page(saver, DownloadedFragment.class).findViewById(R.id.rvFileList);
        assertTrue(waitFor(() -> saved.getChildCount() == 2));
    }

    @Test
    public void saverWithoutStatusesSaysSo() {
        // No status files are made, so every source folder is missing.
        WhatsappSaver saver = Robolectric.buildActivity(WhatsappSaver.class).setup().get();
        TextView none = page(saver, WAVideoFragment.class).findViewById(R.id.tvNoResult);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wasaver_empty), none.getText().toString());
    }

    @Test
    public void galleryShowsDownloadsNewestFirstAndOpensThem() throws Exception {
        // The times order the files newest first: .nomedia, then 2_video.mp4, then 1_0.jpg.
        // .nomedia must be hidden, so only two rows appear, with the video first.
        make(new File(folder(), "1_0.jpg"), 1000);
        make(new File(folder(), "2_video.mp4"), 2000);
        make(new File(folder(), ".nomedia"), 3000);
        Activity gallery = gallery();
        RecyclerView list = gallery.findViewById(R.id.rvFileList);
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // The play badge marks videos. It is visible on the mp4 row and gone on the jpg row.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivPlay).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ivPlay).getVisibility());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/*", open.getType());
        // The data Uri maps folder() to the status_pictures path under the app's authority, keyed
        // by file name. The read-grant flag lets the viewing app open it.
        assertEquals(Uri.parse("content://com.fenvetra.natelugustatus/status_pictures/2_video.mp4"), open.getData());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void emptyGalleryShowsNoResultUntilARefreshFindsAFile() throws Exception {
        Activity gallery = gallery();
        TextView none = gallery.findViewById(R.id.tvNoResult);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.downloads_empty), none.getText().toString());
        // The file is made after the gallery has loaded, so it can only appear if refresh scans
        // the folder again.
        make(new File(folder(), "3_0.png"), 1000);
        // SwipeRefreshLayout keeps its listener in the private mListener field, with no getter, so
        // it is read by reflection. Calling it does what a pull-down would trigger.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(gallery.findViewById(R.id.swiperefresh), "mListener");
        refresh.onRefresh();
        RecyclerView list = gallery.findViewById(R.id.rvFileList);
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        // Once a row is shown, the empty message must be hidden.
        assertEquals(View.GONE, none.getVisibility());
    }

    private static Activity gallery() {
        // FragmentActivity here is the app's class in this package, not the androidx one. The
        // "which" extra selects the downloads screen.
        return Robolectric.buildActivity(FragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("which", 1)).setup().get();
    }

    private static View page(WhatsappSaver saver, Class<? extends Fragment> type) {
        // Tab fragments are added after setup, so this waits for at least one. Its result is not
        // asserted; a missing type fails with the error below instead.
        waitFor(() -> !saver.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment fragment : saver.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew");
    }

    private static File make(File file, long modified) throws Exception {
        // Parent folders are made first because none of the nested status paths exist on fresh
        // storage.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), file.getName().getBytes());
        // Every time is an offset from one fixed base, so only the offsets' order matters.
        file.setLastModified(1_600_000_000_000L + modified);
        return file;
    }
}
