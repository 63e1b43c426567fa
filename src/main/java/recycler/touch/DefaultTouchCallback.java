/*
 * Handles drag-and-swipe for RecyclerView items. d packs the movement flags from the layout
 * manager type and the adapter item, f lifts and moves the active view, and a undoes that on
 * release. f and a share state through the view tag item_touch_helper_previous_elevation: f stores
 * the view's original d0_2.e value there once per gesture, and a passes it to d0_2.k and then
 * clears the tag.
 */
package recycler.touch;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.compose2.TouchHandler;

import app.render.Renderer;

import com.tiegoo.xyy1.R;

import h6.d1_2;
import h6.r0_2;
import h6.y_2;

import list.ItemViewHolder;

import q4.d0_2;

public final class DefaultTouchCallback extends y_2 {

    public boolean dragEnabled;
    public TouchHandler touchHandler;

    // Resets the item's elevation and translation once it is released
    @Override
    public final void a(d1_2 viewHolder) {
        // Alpha resets for every holder. A DragListener holder must also be an ItemViewHolder, or
        // the cast throws.
        viewHolder.itemView.setAlpha(1f);

        if (viewHolder instanceof DragListener) {
            DragListener listener = (DragListener) viewHolder;
            View itemView = ((ItemViewHolder) listener).itemView;

            Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                d0_2.k(itemView, (Float) tag);
            }
            // Clearing the tag lets the next f call record a fresh original value and lift the
            // view again.
            itemView.setTag(R.id.item_touch_helper_previous_elevation, null);

            itemView.setTranslationX(0.0f);
            itemView.setTranslationY(0.0f);

            listener.onItemClear(viewHolder.getBindingAdapterPosition());
        }
    }

    // Builds the drag and swipe movement flags for the item
    @Override
    public final int d(RecyclerView recyclerView, d1_2 viewHolder) {
        // The u field's value is tested against the layout manager classes; grids of either kind
        // get all four drag bits (15) and no swipe.
        r0_2 lm = recyclerView.u;
        boolean isGrid = lm instanceof GridLayoutManager;
        boolean isStaggered = lm instanceof StaggeredGridLayoutManager;
        int dragFlags;
        int swipeFlags;

        if (isGrid || isStaggered) {
            dragFlags = 15;
            swipeFlags = 0;
        } else {
            // Orientation defaults to 1, so layout managers that are neither linear nor staggered
            // get the 3 and 12 split.
            int orientation = 1;
            if (lm instanceof LinearLayoutManager) {
                orientation = ((LinearLayoutManager) lm).p;
            } else if (isStaggered) {
                orientation = ((StaggeredGridLayoutManager) lm).t;
            }

            dragFlags = 3;
            swipeFlags = 12;
            if (orientation == 0) { // HORIZONTAL
                dragFlags = 12;
                swipeFlags = 3;
            }
        }

        // A null adapter item turns off both drag and swipe; a non-null item that is not
        // isDraggable turns off only drag.
        if (viewHolder instanceof DragListener) {
            DragListener listener = (DragListener) viewHolder;

            ItemViewHolder vh = (ItemViewHolder) listener;
            Renderer drag = vh.adapter.getItem(vh.itemPosition());
            if (!(drag != null && drag.isDraggable())) {
                dragFlags = 0;
            }

            Renderer swipe = vh.adapter.getItem(vh.itemPosition());
            if (!(swipe != null)) {
                swipeFlags = 0;
            }
        }

        // Drag bits shift to 16 and up, swipe bits to 8 and up, and both are ORed into the low
        // bits. For example, a vertical list gives 15 | 3072 | 196608 = 199695, and a grid gives
        // 15 | 983040 = 983055.
        return swipeFlags | dragFlags
                | (swipeFlags << 8)
                | (dragFlags << 16);
    }

    // Lifts the dragged item above its siblings and moves it by the given offsets
    @Override
    public final void f(RecyclerView recyclerView, ItemViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == 1 && viewHolder != null) {
            View dx = viewHolder.itemView;
            // The lift runs only while the gesture is active and only once, because a stored tag
            // marks the view as already raised.
            if (isCurrentlyActive && dx.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float originalElevation = d0_2.e(dx);
                float newElevation = 0f;
                int childCount = recyclerView.getChildCount();

                // The new value is the largest d0_2.e among the other children, floored at 0, plus
                // 1. For example, siblings at 2f and 4f give 5f, and with no siblings the result
                // is 1f.
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    if (child != dx) {
                        float childElevation = d0_2.e(child);
                        if (childElevation > newElevation) {
                            newElevation = childElevation;
                        }
                    }
                }

                d0_2.k(dx, newElevation + 1f);
                dx.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }

            // The offsets are absolute, so a releases the view by setting both back to 0.
            dx.setTranslationX(dX);
            dx.setTranslationY(dY);
            return;
        }

        View itemView = viewHolder.itemView;
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float originalElevation = d0_2.e(itemView);
            float newElevation = 0f;
            int childCount = recyclerView.getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (child != itemView) {
                    float childElevation = d0_2.e(child);
                    if (childElevation > newElevation) {
                        newElevation = childElevation;
                    }
                }
            }

            d0_2.k(itemView, newElevation + 1f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }

        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }
}
