/*
 * Immutable pair of a track id and the last chapter number read, with value equality, hashing and
 * printing.
 */
package app.tracking;

public final class DelayedTrackingItem {
    public final long trackId;
    public final float lastChapterRead;

    public DelayedTrackingItem(long trackId, float lastChapterRead) {
        this.trackId = trackId;
        this.lastChapterRead = lastChapterRead;
    }

    public String toString() {
        return "DelayedTrackingItem(trackId=" + this.trackId + ", lastChapterRead=" + this.lastChapterRead + ')';
    }

    public int hashCode() {
        int trackIdHash = Long.hashCode(this.trackId);
        // The hash is the trackId hash times 31 plus the float hash.
        return Float.hashCode(this.lastChapterRead) + (trackIdHash * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DelayedTrackingItem)) {
            return false;
        }
        DelayedTrackingItem item = (DelayedTrackingItem) other;
        // Float.compare makes NaN equal NaN and 0.0 differ from -0.0; this matches Float.hashCode,
        // so equal items hash alike.
        return this.trackId == item.trackId && Float.compare(this.lastChapterRead, item.lastChapterRead) == 0;
    }
}
