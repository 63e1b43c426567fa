/*
 * A single shared marker object: the private constructor leaves INSTANCE as the only instance.
 */
package filter;

/** The filter that app.lazylist2.IndexedTargetAction hands, with its item, to its callback (kind 0). */
public final class FilterOne {
    public static final FilterOne INSTANCE = new FilterOne();

    private FilterOne() {
    }
}
