package slidingpane;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that blocks all touch events targeted at it.
 *
 * @see #onGenericMotionEvent(MotionEvent)
 * @see #onTouchEvent(MotionEvent)
 */
public final class TouchBlockingFrameLayout extends FrameLayout {
    public TouchBlockingFrameLayout(Context context) {
        super(context);
    }

    /**
     * Generic motion such as scroll or hover is consumed too, so it never reaches views
     * underneath.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Indicate that the touch event has been processed and should not be sent to other targets
        return true;

    }

    /**
     * Returning true even for ACTION_DOWN keeps the whole gesture in this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Indicate that the touch event has been processed and should not be sent to other targets
        return true;
    }
}
