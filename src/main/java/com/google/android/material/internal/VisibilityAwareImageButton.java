/*
 * Image button that remembers the visibility last requested through setVisibility, separately from
 * the one actually shown. setVisibilityInternal with fromUser false changes what is shown but
 * leaves getUserSetVisibility reporting the earlier request.
 */
package com.google.android.material.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint({"AppCompatCustomView"})
public class VisibilityAwareImageButton extends ImageButton {
    private int userSetVisibility;

    public VisibilityAwareImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VisibilityAwareImageButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Seeded from the visibility in effect after construction, so getUserSetVisibility is
        // valid before any setter runs.
        this.userSetVisibility = getVisibility();
    }

    // Applies the visibility; only remembers it as user-set when requested.
    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            this.userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
}
