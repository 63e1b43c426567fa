/*
 * ContentType subclass that also keeps its item in a BoardState-typed field; all constructor
 * arguments go straight to the superclass.
 */
package lazy.layout;

public final class LazyItemWrapper extends ContentType {
    public final BoardState item;

    public LazyItemWrapper(BoardState item, int chunkIndex, int location, LazyItemMeasurer layout, LazyGridItemScope child) {
        super(item, chunkIndex, location, layout, child);
        this.item = item;
    }
}
