/*
 * The adapter owns its category list and only grows it through addAll, notifying the inserted
 * range. The touch helper feeds every touch to a GestureDetector, resolves the row under the
 * finger to an adapter position and calls the caller's ClickListener. The rows themselves get no
 * click listeners. A touch on empty space, or on a row without a current position, reports
 * nothing.
 */
package com.fenvetra.natelugustatus.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetra.natelugustatus.R;
import com.fenvetra.natelugustatus.models.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Category grid: one card per category with its logo text and name. Taps are reported through
 * RecyclerTouchListener, so positions index into the list the caller passed to addAll.
 */
public class AllCatAdapter extends RecyclerView.Adapter<AllCatAdapter.CategoryCell> {
    private final Context context;
    /**
     * Only appended to, never cleared, so repeated addAll calls pile up.
     */
    private final List<Category> categories = new ArrayList<>();

    public AllCatAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CategoryCell onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new CategoryCell(LayoutInflater.from(context).inflate(R.layout.item_category_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryCell holder, int position) {
        Category category = categories.get(position);
        holder.logo.setText(category.getLogo());
        holder.name.setText(category.getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void addAll(List<Category> items) {
        // Notifies from the old size: 4 items plus 3 new ones report positions 4 to 6, and an
        // empty list notifies zero items.
        int start = categories.size();
        categories.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    static class CategoryCell extends RecyclerView.ViewHolder {
        final TextView logo;
        final TextView name;

        CategoryCell(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.category_cell_logo);
            name = itemView.findViewById(R.id.category_cell_name);
        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns a single tap on a row into onClick and a long press into onLongClick, with the row's
     * view and adapter position. It never consumes the touch, so the list still scrolls.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // The detector tells taps and long presses apart, so it needs every event of the
            // gesture.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes onTouchEvent report the tap's up event, which fires
                    // onClick in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are reported from the detector's own callback, using the press
                    // point.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    // NO_POSITION also covers a row whose position is not yet known after data
                    // changes.
                    int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onLongClick(child, position);
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Every event passes through here; only a completed single tap returns true.
            if (gestureDetector.onTouchEvent(e)) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onClick(child, position);
                }
            }
            return false;
        }

        /**
         * No events reach here, since interception is never claimed.
         */
        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        }

        /**
         * A child asking not to be intercepted changes nothing, as this listener only observes.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
