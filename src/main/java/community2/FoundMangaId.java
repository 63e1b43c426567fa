/*
 * Wraps a manga id as a result value that compares and hashes by the id alone; for example `new
 * FoundMangaId(42)` equals another with 42 and prints `Found(mangaId=42)`.
 */
package community2;

public final class FoundMangaId implements FoundMangaResult {
    public final long mangaId;

    public FoundMangaId(long specificId) {
        this.mangaId = specificId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // The exact-type check means a `FoundMangaRef` with the same id is never equal to this.
        if (!(other instanceof FoundMangaId)) {
            return false;
        }
        FoundMangaId foundMangaId = (FoundMangaId) other;
        return this.mangaId == foundMangaId.mangaId;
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
