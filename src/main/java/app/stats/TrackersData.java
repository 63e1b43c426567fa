/*
 * Immutable value holding a tracked title count, a mean score and a tracker count, with value
 * equality, a matching hash and a labelled string form.
 */
package app.stats;

public final class TrackersData {
    public final int trackedTitleCount;
    public final double meanScore;
    public final int trackerCount;

    /**
     * The mean score comes first in the constructor even though it is the second field.
     */
    public TrackersData(double meanScore, int trackedTitleCount, int trackerCount) {
        this.trackedTitleCount = trackedTitleCount;
        this.meanScore = meanScore;
        this.trackerCount = trackerCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackersData)) return false;
        TrackersData other = (TrackersData) o;
        int otherTracked = other.trackedTitleCount;
        if (this.trackedTitleCount != otherTracked) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals in line with Double.hashCode below.
        if (Double.compare(meanScore, other.meanScore) != 0) return false;
        return trackerCount == other.trackerCount;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(trackedTitleCount) * 31;
        int combined = (result + Double.hashCode(meanScore)) * 31;
        return Integer.hashCode(trackerCount) + combined;
    }

    @Override
    public final String toString() {
        return "Trackers(trackedTitleCount=" + trackedTitleCount + ", meanScore=" + meanScore + ", trackerCount=" + trackerCount + ")";
    }
}
