/*
 * Immutable holder of four push notification flags with value equality, where copy builds a new
 * instance that mixes flags from an existing one with explicit arguments. equals, hashCode and
 * toString all cover the same four fields, so two instances with matching flags are
 * interchangeable as map or set keys.
 */
package app.jobs;

public final class PushSettings {
    public final boolean activityEnabled;
    public final boolean newChapterEnabled;
    public final boolean recommendEnabled;
    public final boolean systemEnabled;

    /**
     * Parameters run new chapter, recommend, activity, system, which differs from the field
     * declaration order; callers must pass them in this order.
     */
    public PushSettings(boolean newChapterEnabled, boolean recommendEnabled, boolean activityEnabled, boolean systemEnabled) {
        this.newChapterEnabled = newChapterEnabled;
        this.recommendEnabled = recommendEnabled;
        this.activityEnabled = activityEnabled;
        this.systemEnabled = systemEnabled;
    }

    // Bits of the mask select which values are taken from the given instance.
    public static PushSettings copy(PushSettings source, boolean newChapterEnabled, boolean recommendEnabled, boolean activityEnabled, boolean systemEnabled, int mask) {
        // Example: mask 5 sets bits 1 and 4, so new chapter and activity come from source while
        // recommend and system keep the passed arguments; with mask 0 every value comes from the
        // arguments.
        if ((mask & 1) != 0) {
            newChapterEnabled = source.newChapterEnabled;
        }
        if ((mask & 2) != 0) {
            recommendEnabled = source.recommendEnabled;
        }
        if ((mask & 4) != 0) {
            activityEnabled = source.activityEnabled;
        }
        if ((mask & 8) != 0) {
            systemEnabled = source.systemEnabled;
        }
        return new PushSettings(newChapterEnabled, recommendEnabled, activityEnabled, systemEnabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushSettings)) {
            return false;
        }
        PushSettings pushSettings = (PushSettings) other;
        return this.newChapterEnabled == pushSettings.newChapterEnabled && this.recommendEnabled == pushSettings.recommendEnabled && this.activityEnabled == pushSettings.activityEnabled && this.systemEnabled == pushSettings.systemEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order new chapter, recommend, activity,
        // system; since Boolean.hashCode gives 1231 for true, all four true yields 37895104.
        return Boolean.hashCode(this.systemEnabled) + ((((Boolean.hashCode(this.newChapterEnabled) * 31) + Boolean.hashCode(this.recommendEnabled)) * 31 + Boolean.hashCode(this.activityEnabled)) * 31);
    }

    @Override
    public final String toString() {
        return "PushSettings(newChapterEnabled=" + this.newChapterEnabled + ", recommendEnabled=" + this.recommendEnabled + ", activityEnabled=" + this.activityEnabled + ", systemEnabled=" + this.systemEnabled + ")";
    }
}
