/*
 * Static helpers for ripple color state. One checks whether a state array describes an enabled
 * control that is also focused, pressed or hovered. The other ensures a ripple ColorStateList is
 * never null, and warns on older platform versions when the default color is fully transparent.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {

    public static final int[] ENABLED_PRESSED_STATE_SET = new int[] {
            android.R.attr.state_enabled, android.R.attr.state_pressed
    };
    public static final String TAG = RippleUtils.class.getSimpleName();

    /**
     * Returns true only if the array contains state_enabled and at least one of focused, pressed
     * or hovered, in any order. For example, {enabled, pressed} gives true, {pressed} gives false,
     * and an empty array gives false.
     */
    public static boolean hasEnabledAndActiveState(int[] state) {
        boolean hasEnabledState = false;
        boolean hasActiveState = false;
        for (int s : state) {
            if (s == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (s == android.R.attr.state_focused
                    || s == android.R.attr.state_pressed
                    || s == android.R.attr.state_hovered) {
                hasActiveState = true;
            }
        }
        return hasEnabledState && hasActiveState;
    }

    public static ColorStateList ensureOpaqueDefault(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // The warning fires only on API 27 (O_MR1) and below, when the default color has zero
            // alpha but the enabled-and-pressed color does not. The list is returned unchanged
            // either way.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(rippleColor.getDefaultColor()) == 0
                    && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to finish"
                                + " ripple animations.");
            }
            return rippleColor;
        }
        // A null input becomes a single fully transparent color, so callers always receive a
        // non-null list.
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

}
