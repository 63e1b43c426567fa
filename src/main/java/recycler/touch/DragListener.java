/*
 * Receives item move and release events; DefaultTouchCallback.a calls onItemClear with the binding
 * adapter position.
 */
package recycler.touch;

public interface DragListener {
    void onItemMove(int toPosition, int fromPosition);

    void onItemClear(int position);
}
