/*
 * Wraps a manga id as a search result value that compares and hashes by the id alone; `toString`
 * prints `Found(mangaId=7)` for id 7, the same text that `FoundMangaId` produces.
 */
package community2;

public final class FoundMangaRef implements SearchResult {
    public final long mangaId;

    public FoundMangaRef(long specificId) {
        this.mangaId = specificId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Instances of `FoundMangaId` holding the same id are not equal to this.
        if (!(other instanceof FoundMangaRef)) {
            return false;
        }
        FoundMangaRef foundMangaRef = (FoundMangaRef) other;
        return this.mangaId == foundMangaRef.mangaId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.mangaId);
    }

    @Override
    public final String toString() {
        return "Found(mangaId=" + this.mangaId + ")";
    }
}
