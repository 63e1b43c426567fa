/*
 * Base for drag controllers: it keeps the RecyclerView and leaves drag start, drag end and the
 * dragging state to subclasses.
 */
package recycler.touch;

import androidx.recyclerview.widget.RecyclerView;

import h6.u0_2;

public abstract class RecyclerTouchController extends u0_2 {
    public RecyclerView recyclerView;

    public abstract void prepareDrag();

    public abstract void finishDrag();

    public abstract void setDragging(boolean isDragging);
}
