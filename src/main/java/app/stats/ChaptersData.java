/*
 * Immutable value holding three chapter counts, with field-by-field equality, a matching hash and
 * a labelled string form; instances are equal only when the total, read and download counts all
 * match.
 */
package app.stats;

public final class ChaptersData {
    public final int totalChapterCount;
    public final int readChapterCount;
    public final int downloadCount;

    public ChaptersData(int totalChapterCount, int readChapterCount, int downloadCount) {
        this.totalChapterCount = totalChapterCount;
        this.readChapterCount = readChapterCount;
        this.downloadCount = downloadCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is false for null and for other classes, so equals(null) returns false
        // without throwing.
        if (!(o instanceof ChaptersData)) return false;
        ChaptersData other = (ChaptersData) o;
        int otherTotal = other.totalChapterCount;
        if (this.totalChapterCount != otherTotal) return false;
        if (readChapterCount != other.readChapterCount) return false;
        return downloadCount == other.downloadCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so counts 10, 4 and 2 hash to (10*31 + 4)*31
        // + 2 = 9736.
        int result = Integer.hashCode(totalChapterCount) * 31;
        int combined = (result + Integer.hashCode(readChapterCount)) * 31;
        return Integer.hashCode(downloadCount) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Chapters(totalChapterCount=").append(totalChapterCount).append(", readChapterCount=").append(readChapterCount).append(", downloadCount=");
        return builder.append(downloadCount).append(")").toString();
    }
}
