/*
 * Adds grid cells on top of the parent adapter. onCreateViewHolder and onBindViewHolder handle the
 * three status view types and pass every other type, and every non-grid holder, to the parent. A
 * cell shows either the text on a cycling background color, or a Glide image with a progress ring
 * plus a play icon for videos. Tapping a cell opens the matching detail screen with the status as
 * JSON.
 */
package com.fenvetra.natelugustatus.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.fenvetra.natelugustatus.DetailImageNew;
import com.fenvetra.natelugustatus.DetailTextNew;
import com.fenvetra.natelugustatus.DetailVideo;
import com.fenvetra.natelugustatus.MainActivity;
import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.api.MovieService;
import com.fenvetra.natelugustatus.models.StatusReadNew;
import com.fenvetra.natelugustatus.ui.GlideImageLoader;
import com.google.gson.Gson;

/**
 * The status feed as a grid of `lines` columns. Text, image and video statuses become square
 * cells; the list handling, the loading footer and the ad rows are those of
 * AllAdapterStatusTextNew.
 */
public class AllAdapterStatusDPGrid extends AllAdapterStatusTextNew {
    /**
     * Column count; it must be positive, since the cell height divides by it.
     */
    private final int lines;

    public AllAdapterStatusDPGrid(Context context, boolean all, MovieService movieService, int lines) {
        super(context, all, movieService);
        this.lines = lines;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Loading footers and other rows keep the parent's holders and binding.
        if (viewType != ITEM && viewType != ITEMIMAGE && viewType != ITEMVIDEO) {
            return super.onCreateViewHolder(parent, viewType);
        }
        View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_status_cell, parent, false);
        // Square cells: the list width shared by the columns.
        if (parent.getWidth() > 0) {
            cell.getLayoutParams().height = parent.getWidth() / lines;
        }
        GridCell gridCell = new GridCell(cell);
        // 11 sp for three or more columns, 13 sp for one or two.
        gridCell.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, lines > 2 ? 11 : 13);
        return gridCell;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof GridCell)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        GridCell cell = (GridCell) holder;
        Context context = cell.itemView.getContext();
        StatusReadNew result = getItem(position);
        // The view type, not the holder, decides what this cell shows, so the visibilities are set
        // on every bind.
        int viewType = getItemViewType(position);

        cell.text.setVisibility(viewType == ITEM ? View.VISIBLE : View.GONE);
        cell.image.setVisibility(viewType == ITEM ? View.GONE : View.VISIBLE);
        cell.play.setVisibility(viewType == ITEMVIDEO ? View.VISIBLE : View.GONE);
        if (viewType == ITEM) {
            // Text cells hide the progress ring, which only image loads use.
            cell.progress.setVisibility(View.GONE);
            cell.text.setText(result.getStatus());
            // Colors cycle by position: with five colors, position 7 takes index 2.
            cell.text.setBackgroundColor(ContextCompat.getColor(context, colorIds[position % colorIds.length]));
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .priority(Priority.HIGH);
            // Image statuses carry the picture in status; video statuses carry a thumbnail in vimage.
            new GlideImageLoader(cell.image, cell.progress)
                    .loadSimpleProgress(viewType == ITEMVIDEO ? result.getVimage() : result.getStatus(), options);
        }

        // Chosen once per bind and captured by the listener, together with the status and the
        // context.
        final Class<?> detail = viewType == ITEM ? DetailTextNew.class
                : viewType == ITEMIMAGE ? DetailImageNew.class : DetailVideo.class;
        cell.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, detail);
                // DetailTextNew returns to MainActivity on back only for from 1, so 10 does not.
                intent.putExtra("from", 10);
                // The detail screen parses this JSON back into a StatusReadNew.
                intent.putExtra("myjson", new Gson().toJson(result));
                MainActivity.adshow = true;
                context.startActivity(intent);
            }
        });
    }

    /**
     * Views of item_grid_status_cell, looked up once per holder.
     */
    static class GridCell extends RecyclerView.ViewHolder {
        final ImageView image;
        final CircularProgressBar progress;
        final ImageView play;
        final TextView text;

        GridCell(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grid_status_image);
            progress = itemView.findViewById(R.id.grid_status_progress);
            play = itemView.findViewById(R.id.grid_status_play);
            text = itemView.findViewById(R.id.grid_status_text);
        }
    }
}
