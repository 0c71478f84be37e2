/*
 * register connects a ScaleGestureDetector to a touch listener on the target. The detector sets
 * the pivot and the scale while the fingers move. The listener passes it every event and animates
 * back to scale 1 once the gesture ends.
 */
package com.fenvetra.natelugustatus.ui.zoomy;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch zoom on one view: two fingers scale the view around their focus point, and lifting the
 * fingers springs it back to its normal size.
 */
public class Zoomy {
    /**
     * Upper bound on the scale; the lower bound is normal size.
     */
    private static final float MAX_SCALE = 5f;

    public static class Builder {
        private final Activity activity;
        private View target;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public void register() {
            // target must have been set before register, because the listeners capture it here.
            final View view = target;
            final ScaleGestureDetector detector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    // Keeps a parent such as a scrolling list or a pager from taking over the
                    // gesture in the middle of a pinch.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    view.setPivotX(detector.getFocusX());
                    view.setPivotY(detector.getFocusY());
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The scale is clamped to the range 1 to 5. At scale 4 with factor 1.5, the
                    // product 6 becomes 5. At scale 1 with factor 0.8, the result stays 1.
                    float scale = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * detector.getScaleFactor()));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    detector.onTouchEvent(event);
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        v.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    }
                    // Every event is consumed, so the view's own click handling never receives
                    // touches.
                    return true;
                }
            });
        }
    }
}
