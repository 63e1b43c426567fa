package o8;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

// Measures text width and caches the result until it is marked dirty
public final class h_2 {
    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public final i8.b_2 b = new i8.b_2(this, 1);

    // Cache status
    public boolean d = true;
    public float c;
    public WeakReference e = new WeakReference(null);
    public t8.d_2 f;

    // Constructor
    public h_2(i8.f_2 delegate) {
        // Save a weak reference to the delegate
        e = new WeakReference(delegate);
    }

    // Measure the width of the text, use the cache if possible
    public final float a(String text) {
        // While d is false the cached width is returned for any text, so callers must set d back
        // to true whenever the text or paint changes.
        if (!d) {
            return c;
        }

        TextPaint paint = this.a;

        // Use paint to measure text width
        if (text == null) {
            // A null text measures as zero width and still clears the dirty flag, so the zero
            // stays cached.
            c = 0.0F;
        } else {
            c = paint.measureText(text, 0, text.length());
        }

        // Read the text ascent
        if (text != null) {
            // The ascent is read but its value is discarded; only the width in c is kept.
            Math.abs(paint.getFontMetrics().ascent);
        }

        // Cleared only after c holds the new width, so a later call never returns a stale value.
        d = false;

        return c;
    }
}
