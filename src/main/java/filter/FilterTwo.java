/*
 * The same single-instance marker pattern as FilterOne, reached only through INSTANCE.
 */
package filter;

/** The filter that app.lazylist2.IndexedTargetAction hands, with its item, to its callback (every other kind). */
public final class FilterTwo {
    public static final FilterTwo INSTANCE = new FilterTwo();

    private FilterTwo() {
    }
}
