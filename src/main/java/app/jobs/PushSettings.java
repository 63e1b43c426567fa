package app.jobs;

/**
 * Value type for four notification switches; equality and hash use all four.
 */
public final class PushSettings {
    public final boolean activityEnabled;
    public final boolean newChapterEnabled;
    public final boolean recommendEnabled;
    public final boolean systemEnabled;

    public PushSettings(boolean z, boolean z2, boolean z3, boolean z4) {
        this.newChapterEnabled = z;
        this.recommendEnabled = z2;
        this.activityEnabled = z3;
        this.systemEnabled = z4;
    }

    // Bits of the mask select which values are taken from the given instance.
    public static PushSettings copy(PushSettings pushSettings, boolean z, boolean z2, boolean z3, boolean z4, int i) {
        if ((i & 1) != 0) {
            z = pushSettings.newChapterEnabled;
        }
        if ((i & 2) != 0) {
            z2 = pushSettings.recommendEnabled;
        }
        if ((i & 4) != 0) {
            z3 = pushSettings.activityEnabled;
        }
        if ((i & 8) != 0) {
            z4 = pushSettings.systemEnabled;
        }
        return new PushSettings(z, z2, z3, z4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PushSettings)) {
            return false;
        }
        PushSettings pushSettings = (PushSettings) obj;
        return this.newChapterEnabled == pushSettings.newChapterEnabled && this.recommendEnabled == pushSettings.recommendEnabled && this.activityEnabled == pushSettings.activityEnabled && this.systemEnabled == pushSettings.systemEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order newChapter, recommend, activity, system with multiplier 31, so
        // swapping two values usually changes the hash.
        return Boolean.hashCode(this.systemEnabled) + ((((Boolean.hashCode(this.newChapterEnabled) * 31) + Boolean.hashCode(this.recommendEnabled)) * 31 + Boolean.hashCode(this.activityEnabled)) * 31);
    }

    @Override
    public final String toString() {
        return "PushSettings(newChapterEnabled=" + this.newChapterEnabled + ", recommendEnabled=" + this.recommendEnabled + ", activityEnabled=" + this.activityEnabled + ", systemEnabled=" + this.systemEnabled + ")";
    }
}
