package items;

/** The item that app.lazylist2's ItemAction, TargetAction and IndexedTargetAction hand to their callbacks. */
public interface TargetItem {
}
