/*
 * Checks the link downloader against the stub server held by AppTest. A text share must resolve to
 * both MainActivity and NoWaterMarkDownloader, and each must prefill the URL field. A link given
 * to VideoFragmentNew must either write one file into Pictures/TeluguStatusNew or raise a toast.
 * downloader() hosts the fragment alone with the link as its "url" argument, and saved() lists the
 * folder the app writes to. Results are asserted through waitFor after the click, and every test
 * assumes the folder starts empty.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenvetra.natelugustatus.downloader.VideoFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A shared link lands in the downloader, which saves the media behind it. */
public class LinkDownloaderTest extends AppTest {
    @Test
    public void sharedLinkOpensTheDownloaderWithTheLink() {
        // The link passes unchanged through the package manager query and both activities, so the
        // equality checks below prove neither screen rewrote it.
        String link = server.postPageUrl("TqA1img");
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        List<String> targets = new ArrayList<>();
        // queryIntentActivities matches the manifest's ACTION_SEND text/plain filters. Both class
        // names must be in the result, so dropping either filter fails the assertion, whose
        // message lists what did match.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0)) {
            targets.add(info.activityInfo.name);
        }
        assertTrue(targets.toString(), targets.contains(MainActivity.class.getName()) && targets.contains(NoWaterMarkDownloader.class.getName()));

        // new Intent(share) copies the share, so setClass leaves the original untouched for the
        // second activity below.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(share).setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // MainActivity answers a shared link by moving its pager to page index 3, where the
        // downloader field checked next lives.
        assertTrue(waitFor(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem() == 3));
        assertEquals(link, ((EditText) main.findViewById(R.id.link_downloader_url)).getText().toString());

        // This activity's field may not exist yet when setup returns, so the test waits for the
        // view before reading it.
        Activity other = Robolectric.buildActivity(NoWaterMarkDownloader.class, new Intent(share).setClass(RuntimeEnvironment.getApplication(), NoWaterMarkDownloader.class)).setup().get();
        assertTrue(waitFor(() -> other.findViewById(R.id.link_downloader_url) != null));
        assertEquals(link, ((EditText) other.findViewById(R.id.link_downloader_url)).getText().toString());
    }

    @Test
    public void pageLinkSavesItsVideo() throws Exception {
        // Putting text before the URL checks that the fragment finds the link inside free text.
        View view = downloader("Watch this " + server.postPageUrl("TvB1vid"));
        view.findViewById(R.id.link_downloader_download).performClick();
        // The progress layout must show as soon as the click is handled; the next wait requires it
        // gone again together with the written file.
        assertEquals(View.VISIBLE, view.findViewById(R.id.link_downloader_progress_layout).getVisibility());
        assertTrue(waitFor(() -> saved().size() == 1 && view.findViewById(R.id.link_downloader_progress_layout).getVisibility() == View.GONE));
        File file = saved().get(0);
        // Saved names are digits, an underscore and the item index 0, then the media's extension,
        // e.g. 123_0.mp4.
        assertTrue(file.getName(), file.getName().matches("\\d+_0\\.mp4"));
        // Bytes 4 to 12 of an MP4 hold the ftyp box type and major brand, so this proves video
        // bytes were saved rather than the page's HTML.
        assertArrayEquals("ftypmp42".getBytes(), java.util.Arrays.copyOfRange(Files.readAllBytes(file.toPath()), 4, 12));
        assertEquals(string(R.string.images_downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void directMediaLinkIsSavedAsItIs() {
        // A URL that already points at a .jpg is fetched as is and keeps its extension in the
        // saved name.
        View view = downloader(server.baseUrl() + "media/pA1_c62828.jpg");
        view.findViewById(R.id.link_downloader_download).performClick();
        // The toast is the completion signal here; once it shows, exactly one file must exist.
        assertTrue(waitFor(() -> string(R.string.images_downloaded).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, saved().size());
        assertTrue(saved().get(0).getName().matches("\\d+_0\\.jpg"));
    }

    @Test
    public void emptyUnusableAndMediaLessLinksGiveAMessage() {
        // Each pair is an input and its toast: blank text, text without a URL, a post page the
        // server lacks, a page with no media, and a media URL that fails to download.
        String[][] cases = {
                {"  ", string(R.string.link_downloader_empty)},
                {"no link here", string(R.string.link_downloader_invalid)},
                {server.postPageUrl("missing"), string(R.string.link_downloader_no_media)},
                {server.baseUrl() + "telugu.quotes/", string(R.string.link_downloader_no_media)},
                {server.baseUrl() + "media/missing.mp4", string(R.string.download_failed)}};
        for (String[] c : cases) {
            // Cleared so the wait below sees only this case's toast and not the previous case's.
            ShadowToast.reset();
            View view = downloader(c[0]);
            view.findViewById(R.id.link_downloader_download).performClick();
            assertTrue(c[0], waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            // After any failure the download button must be enabled again so the user can retry.
            assertTrue(view.findViewById(R.id.link_downloader_download).isEnabled());
        }
        // No failing case may leave a file behind in the save folder.
        assertEquals(0, saved().size());
    }

    /**
     * The theme is set before setup because AppCompat views need an AppCompat theme when they
     * inflate. commitNow ensures the fragment's view exists before requireView is called.
     */
    private static View downloader(String url) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        VideoFragmentNew fragment = new VideoFragmentNew();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static List<File> saved() {
        // listFiles returns null when the folder does not exist yet, which counts as no saved
        // files.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew").listFiles();
        return files == null ? new ArrayList<>() : java.util.Arrays.asList(files);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
