/*
 * Holds the fetched items and two paging flags as the loaded variant of LoadState, with value
 * equality over all three fields.
 */
package app.comment;

import java.util.ArrayList;

public final class LoadedState implements LoadState {
    public final ArrayList items;
    public final boolean hasMore;
    public final boolean isLoadingMore;

    public LoadedState(ArrayList arrayList, boolean hasMore, boolean isLoadingMore) {
        this.items = arrayList;
        this.hasMore = hasMore;
        this.isLoadingMore = isLoadingMore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadedState) {
                LoadedState loadedState = (LoadedState) other;
                // Items are compared with ArrayList.equals, so equality needs the same elements in
                // the same order.
                if (this.items.equals(loadedState.items) && this.hasMore == loadedState.hasMore && this.isLoadingMore == loadedState.isLoadingMore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 to stay consistent with equals; for example,
        // hasMore true and isLoadingMore false give (h*31+1231)*31+1237 for items hash h.
        int i = (this.items.hashCode() * 31 + Boolean.hashCode(this.hasMore)) * 31;
        return Boolean.hashCode(this.isLoadingMore) + i;
    }

    @Override
    public final String toString() {
        // Produces text such as Loaded(items=[], hasMore=false, isLoadingMore=false).
        return new StringBuilder("Loaded(items=").append(this.items).append(", hasMore=").append(this.hasMore)
                .append(", isLoadingMore=").append(this.isLoadingMore).append(")").toString();
    }
}
