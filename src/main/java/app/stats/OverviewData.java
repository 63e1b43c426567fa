/*
 * Immutable value holding the library and completed title counts plus a total read duration,
 * compared field by field and printed with labels.
 */
package app.stats;

public final class OverviewData {
    public final int libraryMangaCount;
    public final int completedMangaCount;
    public final long totalReadDuration;

    /**
     * The constructor takes the duration second and the completed count third, unlike the field
     * order, so positional calls must follow this signature.
     */
    public OverviewData(int libraryMangaCount, long totalReadDuration, int completedMangaCount) {
        this.libraryMangaCount = libraryMangaCount;
        this.completedMangaCount = completedMangaCount;
        this.totalReadDuration = totalReadDuration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverviewData)) return false;
        OverviewData other = (OverviewData) o;
        int otherLibrary = other.libraryMangaCount;
        if (this.libraryMangaCount != otherLibrary) return false;
        if (completedMangaCount != other.completedMangaCount) return false;
        return totalReadDuration == other.totalReadDuration;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(libraryMangaCount) * 31;
        int combined = (result + Integer.hashCode(completedMangaCount)) * 31;
        // Long.hashCode folds the high and low 32 bits of the duration; for counts 5 and 2 and a
        // duration of 1000, the hash is (5*31 + 2)*31 + 1000 = 5867.
        return Long.hashCode(totalReadDuration) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Overview(libraryMangaCount=").append(libraryMangaCount).append(", completedMangaCount=").append(completedMangaCount).append(", totalReadDuration=");
        return builder.append(totalReadDuration).append(")").toString();
    }
}
