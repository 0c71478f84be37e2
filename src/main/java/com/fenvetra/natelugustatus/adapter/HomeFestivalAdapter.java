/*
 * Holds an append-only list of statuses and binds each row by loading the status field as an image
 * URL through GlideImageLoader, which drives the row's progress ring. Click handling reuses the
 * category adapter's touch listener and callback interface under this adapter's names.
 */
package com.fenvetra.natelugustatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.ui.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of related image statuses, each a thumbnail of the status image. Taps are
 * reported through RecyclerTouchListener; the caller maps positions to its own list.
 */
public class HomeFestivalAdapter extends RecyclerView.Adapter<HomeFestivalAdapter.RelatedPost> {
    private final Context context;
    /**
     * Only appended to by addAll; positions reported to listeners index into it in insertion
     * order.
     */
    private final List<StatusReadNew> postResults = new ArrayList<>();

    /**
     * The flag is accepted for the callers' signature; every row is shown the same way.
     */
    public HomeFestivalAdapter(Context context, boolean all) {
        this.context = context;
    }

    @NonNull
    @Override
    public RelatedPost onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RelatedPost(LayoutInflater.from(context).inflate(R.layout.item_related_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedPost holder, int position) {
        // The placeholder shows while loading and stays on error; the options are built anew for
        // every bind.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .priority(Priority.HIGH);
        // The status field holds the image URL for these rows; every bind starts a fresh load.
        new GlideImageLoader(holder.image, holder.progress).loadSimpleProgress(postResults.get(position).getStatus(), options);
    }

    @Override
    public int getItemCount() {
        return postResults.size();
    }

    public void addAll(List<StatusReadNew> items) {
        // Notifies from the old size: 10 rows plus 5 new ones report positions 10 to 14.
        int start = postResults.size();
        postResults.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    static class RelatedPost extends RecyclerView.ViewHolder {
        final ImageView image;
        final CircularProgressBar progress;

        RelatedPost(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.related_post_image);
            progress = itemView.findViewById(R.id.related_post_progress);
        }
    }

    /**
     * Same callbacks as the category list, so one implementation fits both.
     */
    public interface ClickListener extends AllCatAdapter.ClickListener {
    }

    /**
     * Gesture handling is inherited unchanged; only the listener type is narrowed.
     */
    public static class RecyclerTouchListener extends AllCatAdapter.RecyclerTouchListener {
        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
            super(context, recyclerView, clickListener);
        }
    }
}
