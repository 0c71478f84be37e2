/*
 * download() checks the text in a fixed order, then either saves a direct media link or asks
 * FindData to scrape the page. FindData answers later on the main thread, so its callback first
 * checks that the fragment is still attached. It then resets the UI with setSearching(false) and
 * saves the first link found. DownloadFiles does the transfer and is given the same progress
 * layout, text and bar.
 */
package com.fenvetra.natelugustatus.downloader;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.downloader.utils.insta.FindData;
import com.fenvetra.natelugustatus.utils.DownloadFiles;
import com.fenvetra.natelugustatus.utils.UserStatus;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Link downloader: the first web link in the text box (filled from the "url" argument) is saved
 * under Pictures/TeluguStatusNew. A direct media link is downloaded as it is; for any other page
 * the first og: media link that FindData finds is downloaded.
 */
public class VideoFragmentNew extends Fragment {
    private final static String DOWNLOAD_ID = "com.android.download";
    private static final Pattern WEB_LINK = Pattern.compile("https?://\\S+");
    private static final List<String> MEDIA_EXTENSIONS = Arrays.asList(".mp4", ".3gp", ".webm", ".mkv", ".mov",
            ".jpg", ".jpeg", ".png", ".gif", ".webp");
    private EditText urlEdit;
    private Button downloadButton;
    private RelativeLayout progressLayout;
    private ProgressBar progressBar;
    private TextView progressText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_link_downloader, container, false);
        urlEdit = view.findViewById(R.id.link_downloader_url);
        downloadButton = view.findViewById(R.id.link_downloader_download);
        progressLayout = view.findViewById(R.id.link_downloader_progress_layout);
        progressBar = view.findViewById(R.id.link_downloader_progress_bar);
        progressText = view.findViewById(R.id.link_downloader_progress_text);
        if (getArguments() != null && getArguments().getString("url") != null) {
            urlEdit.setText(getArguments().getString("url"));
        }
        downloadButton.setOnClickListener(v -> download());
        return view;
    }

    private void download() {
        String text = urlEdit.getText().toString().trim();
        Matcher matcher = WEB_LINK.matcher(text);
        // Empty text is tested first so it gets its own message; find() would also fail on it and
        // report an invalid link.
        if (text.isEmpty()) {
            toast(R.string.link_downloader_empty);
        } else if (!matcher.find()) {
            toast(R.string.link_downloader_invalid);
        } else if (!UserStatus.isNetworkConnected(requireContext())) {
            toast(R.string.nointernet);
        } else if (mediaExtension(matcher.group()) != null) {
            save(matcher.group());
        } else {
            // The button stays disabled until the answer arrives, so a second tap cannot start a
            // parallel search.
            setSearching(true);
            new FindData(requireContext(), (linkList, html, status) -> {
                // The answer can arrive after the user has left; requireContext and the views are
                // then gone, so the callback returns early.
                if (!isAdded() || getView() == null) {
                    return;
                }
                setSearching(false);
                if (status) {
                    // status is true only for a nonempty list, so get(0) has an element, and
                    // og:video links come before og:image ones.
                    save(linkList.get(0));
                } else {
                    toast(R.string.link_downloader_no_media);
                }
            }).data(matcher.group());
        }
    }

    /**
     * Path and local are null, so DownloadFiles shows its failure message when nothing was saved.
     */
    private void save(String link) {
        String ext = mediaExtension(link);
        DownloadFiles downloadFiles = new DownloadFiles(requireContext(), 0, null, null, "image/*",
                progressLayout, progressText, progressBar, "");
        // A link without a known suffix, such as an og:image URL ending in /photo, is saved with
        // .mp4.
        downloadFiles.executeDownloadTask(link, String.valueOf(new Date().getTime()), ext != null ? ext : ".mp4", DOWNLOAD_ID);
    }

    private void setSearching(boolean searching) {
        downloadButton.setEnabled(!searching);
        progressBar.setIndeterminate(searching);
        progressText.setText(searching ? getString(R.string.link_downloader_searching) : "");
        progressLayout.setVisibility(searching ? View.VISIBLE : View.GONE);
    }

    /**
     * The media extension of the link's path with its dot, e.g. ".mp4", or null.
     */
    private static String mediaExtension(String link) {
        String path = Uri.parse(link).getPath();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory name, so /a.b/file returns null; a
        // null path gives dot -1 and also returns null before lastIndexOf is called on it.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        // Locale.ROOT keeps the lower-casing independent of the device language.
        String ext = path.substring(dot).toLowerCase(Locale.ROOT);
        return MEDIA_EXTENSIONS.contains(ext) ? ext : null;
    }

    private void toast(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
