/*
 * Gallery of downloaded media. loadFiles lists the shared Pictures subfolder, sorts it and
 * refreshes the grid adapter, which reads the fragment's files list directly. Each cell loads its
 * file with Glide, marks videos with a play icon and opens the file through a FileProvider content
 * URI. The binding lives only between onCreateView and onDestroyView, and loadFiles needs it.
 */
package com.fenvetra.natelugustatus.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.databinding.FragmentHistoryBinding;
import com.fenvetra.natelugustatus.databinding.ItemsFileViewBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The files saved in Pictures/TeluguStatusNew, newest first, in a 3-column grid; a tap opens one
 * in another app. Reloaded on every resume and on pull to refresh.
 */
public class DownloadedFragment extends Fragment {
    FragmentHistoryBinding binding;
    /**
     * Shared between loadFiles, which rewrites it, and the adapter, which indexes into it.
     */
    final List<File> files = new ArrayList<>();
    final FileAdapter adapter = new FileAdapter();

    /**
     * Computed on each call; the folder is not created here and may not exist.
     */
    public static File getFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeluguStatusNew");
    }

    /**
     * Matches by extension only, after lowercasing, so CLIP.MP4 counts as a video and a .gif does
     * not.
     */
    public static boolean isVideo(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv") || name.endsWith(".webm");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        binding.tvNoResult.setText(R.string.downloads_empty);
        binding.rvFileList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvFileList.setAdapter(adapter);
        binding.swiperefresh.setOnRefreshListener(this::loadFiles);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    void loadFiles() {
        // Skips directories and hidden dot files; listFiles gives null when the folder is missing
        // or unreadable, which leaves the list empty.
        File[] found = getFolder().listFiles(f -> f.isFile() && !f.getName().startsWith("."));
        files.clear();
        if (found != null) {
            files.addAll(Arrays.asList(found));
        }
        // Compares b to a, so the latest lastModified comes first: times 200 and 100 put the 200
        // file at position 0.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        adapter.notifyDataSetChanged();
        // Called from onResume and the refresh listener, both while the view exists.
        binding.tvNoResult.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        binding.swiperefresh.setRefreshing(false);
    }

    void open(File file) {
        // The authority must match a provider declared for the app, and the file must lie under
        // its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(requireContext(), "com.fenvetra.natelugustatus", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, isVideo(file) ? "video/*" : "image/*");
        // Lets the receiving app read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.downloads_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemsFileViewBinding row;

            Holder(ItemsFileViewBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemsFileViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            File file = files.get(position);
            Glide.with(holder.itemView).load(file).into(holder.row.ivImage);
            holder.row.ivPlay.setVisibility(isVideo(file) ? View.VISIBLE : View.GONE);
            // Captures this bind's file; a reload triggers rebinding, which replaces the listener.
            holder.itemView.setOnClickListener(v -> open(file));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
