/*
 * Scans the four status folders into one list, sorts it by modification time and shows it in a
 * two-column grid whose rows load thumbnails with Glide. The videos list is the shared state:
 * loadVideos rewrites it on create and on pull-to-refresh, and the nested adapter reads it by
 * position. Save copies a file into DownloadedFragment's folder and asks the media scanner to
 * index the copy; share hands a content URI to a chooser.
 */
package com.fenvetra.natelugustatus.statussaver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvetra.natelugustatus.Fragments.DownloadedFragment;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.databinding.FragmentHistoryBinding;
import com.fenvetra.natelugustatus.databinding.ItemsWhatsappViewBinding;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The status videos of WhatsApp and WhatsApp Business (old and Android 11 folders), newest first,
 * each with save (a copy into Pictures/TeluguStatusNew) and share.
 */
public class WAVideoFragment extends Fragment {
    /**
     * Paths are taken under the external storage root. Every folder that exists adds its files, so
     * statuses from both apps and both folder layouts show together.
     */
    static final String[] STATUS_DIRS = {
            "WhatsApp/Media/.Statuses",
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses",
            "WhatsApp Business/Media/.Statuses",
            "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
    };
    FragmentHistoryBinding binding;
    /**
     * Adapter positions index this list directly, so it must only change together with a
     * notifyDataSetChanged call.
     */
    final List<File> videos = new ArrayList<>();
    final VideoAdapter adapter = new VideoAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        binding.tvNoResult.setText(R.string.wasaver_empty);
        binding.rvFileList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvFileList.setAdapter(adapter);
        // Pull-to-refresh reruns the whole scan, and loadVideos itself stops the spinner.
        binding.swiperefresh.setOnRefreshListener(this::loadVideos);
        loadVideos();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view tree is gone at this point, so the binding reference is dropped with it.
        binding = null;
    }

    void loadVideos() {
        // Cleared first so that a refresh replaces the list instead of adding duplicates.
        videos.clear();
        File root = Environment.getExternalStorageDirectory();
        for (String dir : STATUS_DIRS) {
            // listFiles returns null when the folder is missing or unreadable. The name test is
            // lower-cased, so a name ending in .MP4 also matches.
            File[] found = new File(root, dir).listFiles(f -> f.isFile() && f.getName().toLowerCase().endsWith(".mp4"));
            if (found != null) {
                Collections.addAll(videos, found);
            }
        }
        // Newest first: b is compared with a, so a file modified at 5000 ms sorts ahead of one
        // modified at 2000 ms.
        Collections.sort(videos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        adapter.notifyDataSetChanged();
        // The empty message shows only when no folder gave any video.
        binding.tvNoResult.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        binding.swiperefresh.setRefreshing(false);
    }

    void save(File video) {
        File folder = DownloadedFragment.getFolder();
        File target = new File(folder, video.getName());
        try {
            // The result is ignored. If the folder still does not exist, the copy below throws and
            // the failure toast shows.
            folder.mkdirs();
            // Saving the same status twice overwrites the earlier copy that has the same name.
            Files.copy(video.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Indexing the copy lets media apps list it without waiting for a full rescan.
            MediaScannerConnection.scanFile(requireContext().getApplicationContext(), new String[]{target.getAbsolutePath()}, null, null);
            Toast.makeText(getContext(), R.string.wasaver_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), R.string.wasaver_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    void share(File video) {
        Uri uri = FileProvider.getUriForFile(requireContext(), "com.fenvetra.natelugustatus", video);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without the read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.wasaver_share)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.downloads_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemsWhatsappViewBinding row;

            Holder(ItemsWhatsappViewBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemsWhatsappViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            File video = videos.get(position);
            Glide.with(holder.itemView).load(video).into(holder.row.ivThumb);
            // Listeners are set again on every bind because holders are recycled, and each lambda
            // captures the file at this position.
            holder.row.ivSave.setOnClickListener(v -> save(video));
            holder.row.ivShare.setOnClickListener(v -> share(video));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }
}
