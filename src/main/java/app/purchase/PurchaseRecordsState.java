package app.purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable state data class for Purchase Records screen.
 *
 * @property theme Current theme identifier
 * @property currentTab Index of the currently selected tab
 * @property tabs List of tab definitions
 * @property isLoading Whether data is currently being loaded
 * @property isInitialLoading Whether initial data loading is in progress
 * @property isLoadingMore Whether additional pages are being loaded
 */
public final class PurchaseRecordsState {
    public final String theme;

    public final boolean isLoading;
    public final boolean isInitialLoading;
    public final boolean isLoadingMore;
    public final int currentTab;

    public final List<TabData> tabs;

    /**
     * Creates a new PurchaseRecordsState.
     *
     * @param theme Current theme identifier
     * @param isLoading Whether data is currently loading
     * @param isInitialLoading Whether initial load is in progress
     * @param isLoadingMore Whether pagination load is in progress
     * @param currentTab Selected tab index
     * @param tabs Available tab definitions
     */
    public PurchaseRecordsState(String theme, boolean isLoading, boolean isInitialLoading, boolean isLoadingMore, int currentTab, List<TabData> tabs) {
        this.theme = theme;
        this.isLoading = isLoading;
        this.isInitialLoading = isInitialLoading;
        this.isLoadingMore = isLoadingMore;
        this.currentTab = currentTab;
        this.tabs = tabs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseRecordsState)) return false;
        PurchaseRecordsState other2 = (PurchaseRecordsState) other;
        // This object's theme and tabs are dereferenced, so a null in either throws
        // NullPointerException instead of returning false.
        if (!this.theme.equals(other2.theme) || this.isLoading != other2.isLoading || this.isInitialLoading != other2.isInitialLoading || this.isLoadingMore != other2.isLoadingMore || this.currentTab != other2.currentTab || !this.tabs.equals(other2.tabs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash covers the same six fields as equals, folded with multiplier 31. Keep both in
        // step when a field changes.
        int result = (((this.theme.hashCode() * 31 + Boolean.hashCode(this.isLoading)) * 31 + Boolean.hashCode(this.isInitialLoading)) * 31 + Boolean.hashCode(this.isLoadingMore)) * 31;
        return (result + Integer.hashCode(this.currentTab)) * 31 + this.tabs.hashCode();
    }

    @Override
    public final String toString() {
        // The text always ends with error=null, because the class has no error field.
        return new StringBuilder("PurchaseRecordsState(theme=").append(this.theme).append(", isLoading=").append(this.isLoading).append(", isInitialLoading=").append(this.isInitialLoading).append(", isLoadingMore=").append(this.isLoadingMore).append(", currentTab=").append(this.currentTab).append(", tabs=").append(this.tabs).append(", error=null)").toString();
    }

    /**
     * Creates a copy of this state. Each bit set in $default keeps the current value of the
     * matching field; the theme is always kept and isInitialLoading becomes false unless bit 4 is set.
     */
    public static PurchaseRecordsState copy(PurchaseRecordsState $this$copy, boolean $isLoading, boolean $isLoadingMore, int $currentTab, ArrayList $tabs, int $default) {
        String theme = $this$copy.theme;
        // Bit value 1 is never read, since the theme is always copied. Example: $default = 2 | 32
        // = 34 keeps isLoading and tabs, takes isLoadingMore and currentTab from the arguments,
        // and sets isInitialLoading to false.
        boolean isLoading = ($default & 2) != 0 ? $this$copy.isLoading : $isLoading;
        boolean isInitialLoading = ($default & 4) != 0 ? $this$copy.isInitialLoading : false;
        boolean isLoadingMore = ($default & 8) != 0 ? $this$copy.isLoadingMore : $isLoadingMore;
        int currentTab = ($default & 16) != 0 ? $this$copy.currentTab : $currentTab;
        // $tabs is not read when bit 32 is set, so null may be passed then.
        List tabs = ($default & 32) != 0 ? $this$copy.tabs : $tabs;
        
        return new PurchaseRecordsState(theme, isLoading, isInitialLoading, isLoadingMore, currentTab, tabs);
    }
}
