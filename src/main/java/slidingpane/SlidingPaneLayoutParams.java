package slidingpane;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SlidingPaneLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Attribute set used to read android:layout_weight from XML.
     */
    public static final int[] LAYOUT_WEIGHT_ATTRS = new int[]{android.R.attr.layout_weight};
    // True if this pane is the slideable pane in the layout.
    public boolean slideable;
    // True if this view should be drawn dimmed
    // when it's been offset from its default position.
    public boolean dimWhenOffset;
    /**
     * Value of layout_weight. It stays 0 unless it is assigned.
     */
    public float weight;

    /**
     * This form always fills the parent vertically.
     */
    public SlidingPaneLayoutParams(int width) {
        super(width, MATCH_PARENT);
        weight = 0.0F;
    }

    public SlidingPaneLayoutParams(int width, int height) {
        super(width, height);
    }

    public SlidingPaneLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        final TypedArray a = c.obtainStyledAttributes(attrs, LAYOUT_WEIGHT_ATTRS);
        weight = a.getFloat(0, 0);
        a.recycle();
    }

    public SlidingPaneLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public SlidingPaneLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
