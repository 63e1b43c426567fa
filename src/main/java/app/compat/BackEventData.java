/*
 * Copies the four readings of a platform BackEvent into immutable fields at construction: touch
 * position, progress and swipe edge. Each reading is fetched through ComposedModifierFactory. The
 * values are printed in a BackEventCompat{...} form.
 */
package app.compat;

import android.window.BackEvent;

import app.text.ToStringHelper;

public final class BackEventData {
    public final float touchX;
    public final float touchY;
    /**
     * Progress of the back gesture as the platform reports it, in the range 0 to 1.
     */
    public final float progress;
    public final int swipeEdge;

    public BackEventData(BackEvent event) {
        float touchX = ComposedModifierFactory.getTouchX(event);
        float touchY = ComposedModifierFactory.getTouchY(event);

        float progress = ComposedModifierFactory.getProgress(event);
        int swipeEdge = ComposedModifierFactory.getSwipeEdge(event);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        // The swipe edge and the closing brace are handed to ToStringHelper, which finishes the
        // text.
        return ToStringHelper.appendAndBuild(sb, this.swipeEdge, '}');
    }
}
