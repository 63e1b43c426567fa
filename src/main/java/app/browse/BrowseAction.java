/*
 * Marker type with no members; Browse and More implement it.
 */
package app.browse;

public interface BrowseAction {
}
