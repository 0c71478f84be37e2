/*
 * Wraps one ImageView and an optional progress view. Both public methods lead into load, which
 * attaches a Glide listener that hides the progress view on either outcome, so the spinner never
 * stays up after a finished request. Callers pass their own RequestOptions, which are applied
 * unchanged.
 */
package com.fenvetra.natelugustatus.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads an image URL into an ImageView with Glide; the progress view is hidden when the load ends,
 * whether it succeeded or failed.
 */
public class GlideImageLoader {
    private final ImageView mImageView;
    /**
     * May be null; setProgressVisible then does nothing.
     */
    private final CircularProgressBar mProgressBar;

    public GlideImageLoader(ImageView imageView, CircularProgressBar progressBar) {
        mImageView = imageView;
        mProgressBar = progressBar;
    }

    /**
     * Loads without showing the progress view; it is still hidden when the load ends.
     */
    public void loadSimple(String url, RequestOptions options) {
        load(url, options);
    }

    /**
     * Shows the progress view until the load ends.
     */
    public void loadSimpleProgress(String url, RequestOptions options) {
        setProgressVisible(true);
        load(url, options);
    }

    private void load(String url, RequestOptions options) {
        Glide.with(mImageView)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        setProgressVisible(false);
                        // Returning false lets Glide carry on as usual, for example setting an
                        // error drawable if the options give one.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        setProgressVisible(false);
                        // False again, so Glide still puts the loaded drawable into the view
                        // itself.
                        return false;
                    }
                })
                .into(mImageView);
    }

    private void setProgressVisible(boolean visible) {
        // A loader built without a progress view skips every visibility change.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
