/*
 * Marker type with no members, implemented by `FoundMangaRef`.
 */
package community2;

public interface SearchResult {
}
