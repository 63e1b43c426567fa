/*
 * Immutable value holding three title counts (global update items, started titles, local titles),
 * with value equality, a consistent hash and a labelled string form.
 */
package app.stats;

public final class TitlesData {
    public final int globalUpdateItemCount;
    public final int startedMangaCount;
    public final int localMangaCount;

    public TitlesData(int globalUpdateItemCount, int startedMangaCount, int localMangaCount) {
        this.globalUpdateItemCount = globalUpdateItemCount;
        this.startedMangaCount = startedMangaCount;
        this.localMangaCount = localMangaCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TitlesData)) return false;
        // The cast is reached only after the instanceof check, which also turns null into false.
        TitlesData other = (TitlesData) o;
        int otherGlobal = other.globalUpdateItemCount;
        if (this.globalUpdateItemCount != otherGlobal) return false;
        if (startedMangaCount != other.startedMangaCount) return false;
        return localMangaCount == other.localMangaCount;
    }

    @Override
    public final int hashCode() {
        // The hash depends on field order: counts 3, 1 and 2 give (3*31 + 1)*31 + 2 = 2916, while
        // 2, 1 and 3 give (2*31 + 1)*31 + 3 = 1956.
        int result = Integer.hashCode(globalUpdateItemCount) * 31;
        int combined = (result + Integer.hashCode(startedMangaCount)) * 31;
        return Integer.hashCode(localMangaCount) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Titles(globalUpdateItemCount=").append(globalUpdateItemCount).append(", startedMangaCount=").append(startedMangaCount).append(", localMangaCount=");
        return builder.append(localMangaCount).append(")").toString();
    }
}
