// Stand-in for the styled-toast library (one class for all the names the app called it by):
// each kind is an android.widget.Toast whose view is the message on that kind's colour, with
// the kind's icon when asked for.
package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every public factory funnels into make, which builds an unshown Toast with a white TextView as
 * its view, padded by 12 dp scaled by display density and rounded to twice that. The
 * three-argument success, error and warning forms always pass true for the icon, while normal
 * never shows one.
 */
public final class Toaster {
    private static final int SUCCESS_COLOR = 0xFF388E3C;
    private static final int ERROR_COLOR = 0xFFD50000;
    private static final int WARNING_COLOR = 0xFFFFA900;
    private static final int INFO_COLOR = 0xFF3F51B5;
    private static final int NORMAL_COLOR = 0xFF353A3E;

    private Toaster() {
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return success(context, message, duration, true);
    }

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, SUCCESS_COLOR,
                withIcon ? android.R.drawable.checkbox_on_background : 0);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, ERROR_COLOR, withIcon ? android.R.drawable.ic_delete : 0);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, WARNING_COLOR,
                withIcon ? android.R.drawable.ic_dialog_alert : 0);
    }

    public static Toast info(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, INFO_COLOR, withIcon ? android.R.drawable.ic_dialog_info : 0);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return make(context, message, duration, NORMAL_COLOR, 0);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color, int icon) {
        Toast toast = Toast.makeText(context, message, duration);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(pad * 2);
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setCompoundDrawablePadding(pad);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        view.setBackground(background);
        toast.setView(view);
        return toast;
    }
}
