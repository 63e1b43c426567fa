/*
 * Marker type with no members, implemented by `FoundMangaId`.
 */
package community2;

public interface FoundMangaResult {
}
