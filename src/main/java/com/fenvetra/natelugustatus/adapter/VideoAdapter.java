/*
 * The fragment appends pages with addAll, brackets each load with addLoadingFooter and
 * removeLoadingFooter, and reports failures with showRetry. The view type comes from each item: a
 * video URL makes a player row, anything else the footer. Binding a video row only detaches any
 * old player and shows the loader. Playback is left to the fragment through the public postResults
 * list.
 */
package com.fenvetra.natelugustatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-height rows for the swipe player: each video row holds a PlayerView, its loader and the
 * content layout; the player itself is attached by the fragment to the row the list settles on.
 * The last row may be a loading footer, an empty StatusReadNew.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type numbers; only these two are ever returned.
     */
    private static final int LOADING = 1;
    private static final int ITEMVIDEO = 3;
    private final Context context;
    /**
     * Public, so outside code can read and change the rows directly; changes made that way send no
     * notification.
     */
    public List<StatusReadNew> postResults = new ArrayList<>();
    /**
     * True from addLoadingFooter until removeLoadingFooter, marking that the last row is the
     * footer.
     */
    private boolean isLoadingAdded = false;
    /**
     * True shows the error text in the footer instead of its progress.
     */
    private boolean retryPageLoad = false;
    private String errorMsg;

    /**
     * The flag is accepted for the callers' signature; every row is shown the same way.
     */
    public VideoAdapter(Context context, boolean all) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == ITEMVIDEO) {
            return new VideoRow(inflater.inflate(R.layout.item_video_swipe, parent, false));
        }
        return new FooterRow(inflater.inflate(R.layout.item_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoRow) {
            VideoRow row = (VideoRow) holder;
            // A recycled row may still show a released player; the fragment attaches a new one.
            row.playerView.setPlayer(null);
            // The loader shows again on every bind and is not hidden here.
            row.loader.setVisibility(View.VISIBLE);
        } else {
            FooterRow footer = (FooterRow) holder;
            footer.progress.setVisibility(retryPageLoad ? View.GONE : View.VISIBLE);
            footer.errorLayout.setVisibility(retryPageLoad ? View.VISIBLE : View.GONE);
            // errorMsg is still null before the first error, and the text is then empty.
            footer.errorText.setText(errorMsg);
        }
    }

    @Override
    public int getItemCount() {
        return postResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any item with a null video, not only the empty footer, is drawn as a footer row.
        return postResults.get(position).getVideo() != null ? ITEMVIDEO : LOADING;
    }

    public void add(StatusReadNew item) {
        postResults.add(item);
        // The new row is always the last one, at size minus 1.
        notifyItemInserted(postResults.size() - 1);
    }

    public void addAll(List<StatusReadNew> moveResults) {
        // Sends one insert notification per item, in order.
        for (StatusReadNew result : moveResults) {
            add(result);
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // A fresh footer always starts with progress, not the last error.
        retryPageLoad = false;
        add(new StatusReadNew());
    }

    /**
     * Removes the last row only while it is the footer added by addLoadingFooter.
     */
    public void removeLoadingFooter() {
        if (!isLoadingAdded) {
            return;
        }
        isLoadingAdded = false;
        // The last row is removed whatever it is, so nothing may be appended after the footer.
        int position = postResults.size() - 1;
        postResults.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Switches the footer between its progress view and the error message; a null errorMsg keeps
     * the previous message.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        if (errorMsg != null) this.errorMsg = errorMsg;
        // Without a footer only the state is stored; the next footer resets the flag but keeps the
        // message.
        if (isLoadingAdded) {
            notifyItemChanged(postResults.size() - 1);
        }
    }

    static class VideoRow extends RecyclerView.ViewHolder {
        final PlayerView playerView;
        final View loader;

        VideoRow(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.video_view);
            loader = itemView.findViewById(R.id.simple_arc_loader_lang_player);
        }
    }

    static class FooterRow extends RecyclerView.ViewHolder {
        final View progress;
        final View errorLayout;
        final TextView errorText;

        FooterRow(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.loadmore_progress);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            // Nothing here can ask the fragment for the page again, so the retry button stays hidden.
            itemView.findViewById(R.id.loadmore_retry).setVisibility(View.GONE);
        }
    }
}
