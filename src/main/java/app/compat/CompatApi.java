/*
 * Static pass-throughs to newer Android text layout, accessibility, input and back-navigation
 * APIs, so that callers reach those classes through one place. Each method does one of three
 * things: it builds a platform object, casts an Object to a platform interface, or forwards a
 * single call.
 */
package app.compat;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;

import app.reader.ReaderDirection;

public abstract class CompatApi {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic dir) {
        // Passing true for fallback line spacing and null for the metrics makes isBoring allocate
        // fresh metrics; it returns null when the text cannot be laid out as one boring line.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, float spacingMult, float spacingAdd, BoringLayout.Metrics boring, boolean includePad, boolean hintFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsiziedWidth) {
        // The arguments are reordered for the platform constructor, which takes ellipsize and its
        // width before the fallback line spacing flag, while this method takes the flag first.
        return new BoringLayout(text, paint, width, align, spacingMult, spacingAdd, boring, includePad, ellipsize, ellipsiziedWidth, hintFallbackLineSpacing);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        // A plain cast: it throws ClassCastException if obj does not implement the interface, and
        // null passes through unchanged. asBackCallback below behaves the same way.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Serializable getInstallerExtra(Intent intent) {
        // Uses the typed lookup, so the result is null when the key is absent or its value is not
        // a ReaderDirection.
        return intent.getSerializableExtra("EXTRA_INSTALLER", ReaderDirection.class);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, ActionBackCallback callback) {
        // Priority 1000000 is above the default priority of 0, so the dispatcher offers back
        // events to this callback before any callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
