/*
 * Adapts a LazyListState to the ScrollDelegate interface. It reads scroll position and layout info
 * from the host and forwards snapToItem to it. calculateDistanceTo gives the exact offset of a
 * visible item, or an estimate from average item size for one off screen.
 */
package scrolling;

import app.holder.LayoutInfo;
import lazylist.LazyListEntry;
import lazylist.LazyListItem;
import lazylist.LazyListLayoutInfo;
import lazylist.LazyListState;
import java.util.List;
import kotlin.collections.CollectionsKt;
import ui.lazylist.ScrollDelegate;

public final class ReorderItemsState implements ScrollDelegate {

    public final LazyListState host;

    public ReorderItemsState(LazyListState host) {
        this.host = host;
    }

    @Override
    public int getFirstVisibleItemIndex() {
        return host.scrollPosition.index.getIntValue();
    }

    @Override
    public int getItemCount() {
        return host.getLayoutInfo().totalItemsCount;
    }

    public LayoutInfo getLayoutInfo() {
        LazyListLayoutInfo compose = host.getLayoutInfo();
        return new LayoutInfo(compose, 14);
    }

    @Override
    public int getLastVisibleItemIndex() {
        LazyListEntry entry = (LazyListEntry) CollectionsKt.lastOrNull((List) host.getLayoutInfo().visibleItemsInfo);
        // Returns 0 when nothing is visible, the same value as when the last visible item is item
        // 0.
        return entry != null ? ((LazyListItem) entry).index : 0;
    }

    @Override
    public void snapToItem(int index, int offset) {
        host.snapToItemIndex(index, offset, true);
    }

    @Override
    public int getFirstVisibleItemScrollOffset() {
        return host.scrollPosition.scrollOffset.getIntValue();
    }

    @Override
    public float calculateDistanceTo(int itemIndex) {
        LazyListLayoutInfo layoutInfo = host.getLayoutInfo();
        List items = (List) layoutInfo.visibleItemsInfo;

        // With no visible items there is nothing to measure. Returning early also avoids dividing
        // by zero in the average below.
        if (items.isEmpty()) return 0.0F;

        Object result = null;
        for (int i = 0, n = items.size(); i < n; i++) {
            Object element = items.get(i);
            if (((LazyListItem) ((LazyListEntry) element)).index == itemIndex) {
                result = element;
                break;
            }
        }

        if (result != null) {
            // A visible target's distance is simply its laid-out offset.
            return ((LazyListItem) ((LazyListEntry) result)).offset;
        }

        // target not visible: estimate from the average size of the visible items
        int totalSize = 0;
        for (int i = 0, n = items.size(); i < n; i++) {
            totalSize += ((LazyListItem) ((LazyListEntry) items.get(i))).size;
        }

        // Integer division truncates. For example, sizes 100, 100 and 101 with spacing 8 give 301
        // / 3 = 100, plus 8, so 108.
        int avgSize = totalSize / items.size() + layoutInfo.mainAxisItemSpacing;
        // Example: target 10, first visible 4, scroll offset 30 and average 108 give (10 - 4) *
        // 108 - 30 = 618. Targets before the first visible item give negative distances.
        return (float) ((itemIndex - getFirstVisibleItemIndex()) * avgSize) - getFirstVisibleItemScrollOffset();
    }
}
