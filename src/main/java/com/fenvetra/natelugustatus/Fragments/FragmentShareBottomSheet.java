/*
 * onCreateView derives the file name, extension, MIME type and category share link from the
 * arguments. It builds one DownloadFiles bound to the sheet's progress views, dialog and action
 * row. Each of the three buttons starts that downloader with a different target tag.
 */
package com.fenvetra.natelugustatus.Fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetra.natelugustatus.DataBaseHelper;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.utils.DownloadFiles;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.sql.SQLException;
import java.util.Date;

/**
 * Bottom sheet to download, WhatsApp or share the file at argument "share" (a status' media URL).
 * Arguments "id", "cat" and "time" name the file as the lists do; DownloadFiles runs in its dialog
 * form, hiding the actions and showing its progress until it closes the sheet.
 */
public class FragmentShareBottomSheet extends BottomSheetDialogFragment {
    /**
     * Target tags handed to executeDownloadTask to pick what follows the download.
     */
    private static final String DOWNLOAD_ID = "com.android.download";
    private static final String WHATSAPP_ID = "com.whatsapp";
    private static final String SHARE_ID = "com.android.all";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_bottom_sheet, container, false);
        // Arguments must be set with a share URL; both are used without a null check.
        Bundle args = getArguments();
        String url = args.getString("share");
        // Without time, the name is the current epoch milliseconds, taken once when the view is
        // created.
        String name = args.getString("time", String.valueOf(new Date().getTime()));
        String file = Uri.parse(url).getLastPathSegment();
        // Takes the text from the last dot of the last path segment: photo.v2.png gives .png, and
        // no segment or no dot gives .jpg.
        String ext = file != null && file.contains(".") ? file.substring(file.lastIndexOf('.')) : ".jpg";
        String catshare = null;
        try {
            // A missing cat reads as 0; a failed lookup leaves the link null.
            catshare = new DataBaseHelper(getContext()).getCatShareUrl(args.getInt("cat"));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        DownloadFiles downloadFiles = new DownloadFiles(getContext(), args.getInt("id"), "TeluguStatusNew", name,
                ext.equals(".mp4") ? "video/*" : "image/*",
                view.findViewById(R.id.share_progress_layout), view.findViewById(R.id.share_progress_text),
                view.findViewById(R.id.share_progress_bar),
                catshare, getDialog(),
                view.findViewById(R.id.share_actions));
        view.findViewById(R.id.share_download).setOnClickListener(v -> downloadFiles.executeDownloadTask(url, name, ext, DOWNLOAD_ID));
        view.findViewById(R.id.share_whatsapp).setOnClickListener(v -> downloadFiles.executeDownloadTask(url, name, ext, WHATSAPP_ID));
        view.findViewById(R.id.share_all).setOnClickListener(v -> downloadFiles.executeDownloadTask(url, name, ext, SHARE_ID));
        return view;
    }
}
