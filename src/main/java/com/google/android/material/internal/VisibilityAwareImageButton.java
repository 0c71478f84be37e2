package com.google.android.material.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Tracks the visibility a caller asked for separately from the one currently applied, so internal
 * show or hide changes can be told apart from user ones.
 */
@SuppressLint({"AppCompatCustomView"})
public class VisibilityAwareImageButton extends ImageButton {
    private int userSetVisibility;

    public VisibilityAwareImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VisibilityAwareImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Starts equal to the visibility applied during inflation, so getUserSetVisibility is
        // valid before any setter runs.
        this.userSetVisibility = getVisibility();
    }

    // Applies the visibility; only remembers it as user-set when requested.
    public final void setVisibilityInternal(int i, boolean z) {
        super.setVisibility(i);
        if (z) {
            this.userSetVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int i) {
        // Every public call counts as user-set.
        setVisibilityInternal(i, true);
    }
}
