/*
 * Builds the Context a view should use when its attributes name a materialThemeOverlay.
 * wrapWithOverlay reads that id and wraps the context in a ContextThemeWrapper for it. It then
 * layers the android:theme or app theme style from the same attributes on top. With no overlay id,
 * or when the context already wraps that same id, it returns the input context unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.tiegoo.xyy1.R;

/**
 * 根据布局属性为上下文套上主题覆盖的辅助类
 */
public abstract class ThemeOverlayHelper {

    /**
     * Index 0 is android:theme and index 1 the app's theme attribute; wrapWithOverlay prefers
     * index 0.
     */
    public static final int[] ATTRS_THEME_OVERLAY = {android.R.attr.theme, R.attr.theme};
    /**
     * Single entry, so the overlay id is read at index 0.
     */
    public static final int[] ATTRS_THEME = {R.attr.materialThemeOverlay};

    /**
     * 解析 materialThemeOverlay 属性，需要时用该主题包装上下文，并应用 android:theme / theme 指定的样式
     */
    public static Context wrapWithOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        TypedArray themeAttrsArray = context.obtainStyledAttributes(attrs, ATTRS_THEME, defStyleAttr, defStyleRes);
        // A result of 0 means no overlay resource was found, which turns off all wrapping below.
        int themeOverlayID = themeAttrsArray.getResourceId(0, 0);
        themeAttrsArray.recycle();

        Context overlayContext = context;
        // Skips re-wrapping when the context is already a wrapper whose theme resource id equals this
        // overlay id, so nested views don't stack the same overlay.
        boolean notAlreadyWrapped = !(context instanceof ContextThemeWrapper) || ((ContextThemeWrapper) context).getThemeResId() != themeOverlayID;
        if (themeOverlayID != 0 && notAlreadyWrapped) {
            overlayContext = new ContextThemeWrapper(context, themeOverlayID);
            int overlayRootID;
            int overlayChildID;
            // Read from the original context and attrs without defStyleAttr or defStyleRes, so
            // theme values supplied only through those defaults are not considered here.
            TypedArray themeOverlayArray = context.obtainStyledAttributes(attrs, ATTRS_THEME_OVERLAY);
            overlayRootID = themeOverlayArray.getResourceId(0, 0);
            overlayChildID = themeOverlayArray.getResourceId(1, 0);
            themeOverlayArray.recycle();

            // android:theme wins; the app theme is used only when android:theme is absent, e.g.
            // android:theme 0 and theme X applies X.
            if (overlayRootID == 0) {
                overlayRootID = overlayChildID;
            }
            if (overlayRootID != 0) {
                // force is true, so this style overrides values the overlay theme already set.
                overlayContext.getTheme().applyStyle(overlayRootID, true);
            }
        }
        return overlayContext;
    }
}
