/*
 * A marker type with no members; DeferredCall stores one and passes it on.
 */
package app.filter;

public interface SourceKey {
}
