// Stand-in for the sephiroth bottom navigation bar: a row with one item (icon + title) per entry
// of the menu named by app:bbn_entries, with selection listeners, selected index and badges.
package it.sephiroth.android.library.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.fenvetra.natelugustatus.R;

public class BottomNavigation extends LinearLayout {
    private final BadgeProvider badgeProvider = new BadgeProvider();
    private Menu menu;
    private int selectedIndex;
    private OnMenuItemSelectionListener selectionListener;
    private OnMenuChangedListener menuChangedListener;

    public interface OnMenuItemSelectionListener {
        void onMenuItemSelect(int itemId, int position, boolean fromUser);

        void onMenuItemReselect(int itemId, int position, boolean fromUser);
    }

    public interface OnMenuChangedListener {
        void onMenuChanged(BottomNavigation bottomNavigation);
    }

    public BottomNavigation(Context context) {
        this(context, null);
    }

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigation);
        // Only bbn_entries is read; the library's other styling attributes, such as colours and
        // shifting mode, have no effect here.
        int entries = array.getResourceId(R.styleable.BottomNavigation_bbn_entries, 0);
        array.recycle();
        if (entries != 0) {
            buildMenu(entries);
        }
    }

    private void buildMenu(int menuRes) {
        menu = new MenuBuilder(getContext());
        new MenuInflater(getContext()).inflate(menuRes, menu);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            final int position = i;
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setPadding(0, pad, 0, pad);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> {
                if (position == selectedIndex) {
                    if (selectionListener != null) {
                        selectionListener.onMenuItemReselect(item.getItemId(), position, true);
                    }
                } else {
                    showSelected(position);
                    if (selectionListener != null) {
                        selectionListener.onMenuItemSelect(item.getItemId(), position, true);
                    }
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        showSelected(selectedIndex);
    }

    private void showSelected(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setBackgroundColor(i == index ? 0x40000000 : Color.TRANSPARENT);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemSelectionListener listener) {
        selectionListener = listener;
    }

    /** Once the menu is built, the listener hears of it on the main thread after the current work. */
    public void setOnMenuChangedListener(OnMenuChangedListener listener) {
        menuChangedListener = listener;
        if (menu != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (menuChangedListener != null) {
                    menuChangedListener.onMenuChanged(this);
                }
            });
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * animate is ignored, since this bar has no animation.
     */
    public void setSelectedIndex(int index, boolean animate) {
        if (menu == null || index < 0 || index >= menu.size()) {
            return;
        }
        showSelected(index);
        if (selectionListener != null) {
            selectionListener.onMenuItemSelect(menu.getItem(index).getItemId(), index, false);
        }
    }

    public BadgeProvider getBadgeProvider() {
        return badgeProvider;
    }
}
