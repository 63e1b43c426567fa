/*
 * Immutable snapshot of library item settings: six booleans for badges and behavior, and six
 * DownloadRef values for the filters. It provides field-wise equality, hashing and printing.
 * Equality checks the booleans first and then the filters, stopping at the first difference.
 */
package app.ui.library;

import injection.DownloadRef;

public final class ItemPreferences {
    public final boolean downloadBadge;
    public final boolean unreadBadge;
    public final boolean localBadge;
    public final boolean languageBadge;
    public final boolean skipOutsideReleasePeriod;
    public final boolean globalFilterDownloaded;
    /**
     * The six filters are compared by reference in equals but hashed with their own hashCode. None
     * may be null, or hashCode throws NullPointerException.
     */
    public final DownloadRef filterDownloaded;
    public final DownloadRef filterUnread;
    public final DownloadRef filterStarted;
    public final DownloadRef filterBookmarked;
    public final DownloadRef filterCompleted;
    public final DownloadRef filterIntervalCustom;

    /**
     * Arguments are stored as given, with no checks, so null filters are accepted here and only
     * fail later in hashCode.
     */
    public ItemPreferences(boolean downloadBadge, boolean unreadBadge, boolean localBadge, boolean languageBadge, boolean skipOutsideReleasePeriod, boolean globalFilterDownloaded, DownloadRef filterDownloaded, DownloadRef filterUnread, DownloadRef filterStarted, DownloadRef filterBookmarked, DownloadRef filterCompleted, DownloadRef filterIntervalCustom) {
        this.downloadBadge = downloadBadge;
        this.unreadBadge = unreadBadge;
        this.localBadge = localBadge;
        this.languageBadge = languageBadge;
        this.skipOutsideReleasePeriod = skipOutsideReleasePeriod;
        this.globalFilterDownloaded = globalFilterDownloaded;
        this.filterDownloaded = filterDownloaded;
        this.filterUnread = filterUnread;
        this.filterStarted = filterStarted;
        this.filterBookmarked = filterBookmarked;
        this.filterCompleted = filterCompleted;
        this.filterIntervalCustom = filterIntervalCustom;
    }

    /**
     * Any object that is not an ItemPreferences, including null, compares unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemPreferences)) {
            return false;
        }
        ItemPreferences preferences = (ItemPreferences) other;
        if (this.downloadBadge != preferences.downloadBadge) {
            return false;
        }
        if (this.unreadBadge != preferences.unreadBadge) {
            return false;
        }
        if (this.localBadge != preferences.localBadge) {
            return false;
        }
        if (this.languageBadge != preferences.languageBadge) {
            return false;
        }
        if (this.skipOutsideReleasePeriod != preferences.skipOutsideReleasePeriod) {
            return false;
        }
        if (this.globalFilterDownloaded != preferences.globalFilterDownloaded) {
            return false;
        }
        // A filter counts as equal only when both sides hold the same DownloadRef object.
        if (this.filterDownloaded != preferences.filterDownloaded) {
            return false;
        }
        if (this.filterUnread != preferences.filterUnread) {
            return false;
        }
        if (this.filterStarted != preferences.filterStarted) {
            return false;
        }
        if (this.filterBookmarked != preferences.filterBookmarked) {
            return false;
        }
        if (this.filterCompleted != preferences.filterCompleted) {
            return false;
        }
        if (this.filterIntervalCustom != preferences.filterIntervalCustom) {
            return false;
        }
        return true;
    }

    /**
     * Lists all twelve fields as name=value in declaration order.
     */
    public String toString() {
        return "ItemPreferences(downloadBadge=" + this.downloadBadge + ", unreadBadge=" + this.unreadBadge + ", localBadge=" + this.localBadge + ", languageBadge=" + this.languageBadge + ", skipOutsideReleasePeriod=" + this.skipOutsideReleasePeriod + ", globalFilterDownloaded=" + this.globalFilterDownloaded + ", filterDownloaded=" + this.filterDownloaded + ", filterUnread=" + this.filterUnread + ", filterStarted=" + this.filterStarted + ", filterBookmarked=" + this.filterBookmarked + ", filterCompleted=" + this.filterCompleted + ", filterIntervalCustom=" + this.filterIntervalCustom + ')';
    }

    /**
     * Boolean.hashCode yields 1231 for true and 1237 for false; the filter hashes come from each
     * DownloadRef.
     */
    public int hashCode() {
        int downloadBadgeHash = Boolean.hashCode(this.downloadBadge);
        int unreadBadgeHash = Boolean.hashCode(this.unreadBadge);
        int localBadgeHash = Boolean.hashCode(this.localBadge);
        int languageBadgeHash = Boolean.hashCode(this.languageBadge);
        int skipOutsideReleasePeriodHash = Boolean.hashCode(this.skipOutsideReleasePeriod);
        int globalFilterDownloadedHash = Boolean.hashCode(this.globalFilterDownloaded);
        int hashCode = this.filterDownloaded.hashCode();
        int hashCode2 = this.filterUnread.hashCode();
        int hashCode3 = this.filterStarted.hashCode();
        int hashCode4 = this.filterBookmarked.hashCode();
        int hashCode5 = this.filterCompleted.hashCode();
        int hashCode6 = this.filterIntervalCustom.hashCode();
        // Folds the twelve hashes as result * 31 + next in declaration order, with the last filter
        // hash added on return. Example with two fields: true then false gives 1231 * 31 + 1237 =
        // 39398, and swapping them gives 1237 * 31 + 1231 = 39578, so field order changes the
        // hash.
        int result = ((((((((((((((((((((downloadBadgeHash * 31) + unreadBadgeHash) * 31) + localBadgeHash) * 31) + languageBadgeHash) * 31) + skipOutsideReleasePeriodHash) * 31) + globalFilterDownloadedHash) * 31) + hashCode) * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31;
        return result + hashCode6;
    }
}
