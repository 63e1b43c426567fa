/*
 * Answers questions about the scroll position of a lazy list, choosing the question by a fixed
 * mode. Each call reads the current layout info or first-visible values from the held list state,
 * so the result reflects the moment of the call rather than the moment of construction. Several
 * modes answer whether the last visible item is within a few items of the end, each with its own
 * threshold. The others return the last visible index, top and offset checks, or a combined
 * position key, boxed as the `Object` that `Function0` requires.
 */
package community2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ChapterState implements Function0 {
    /**
     * Chooses the branch in `invoke`; any value not matched by cases 0 to 9 falls into the default
     * branch.
     */
    public final int mode;
    /**
     * Read on every call and never replaced, so one instance tracks a single list for its whole
     * life.
     */
    public final LazyListState holder;

    public ChapterState(LazyListState lazyListState, int mode) {
        this.mode = mode;
        this.holder = lazyListState;
    }

    /**
     * Each branch re-reads the list state instead of caching it, so repeated calls follow
     * scrolling.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // True once the last visible index is at least total minus 4 and the list is
            // non-empty; with 20 items, index 16 gives 16 < 16 false, so the result is true.
            case 0:
                LazyListState lazyListState = this.holder;
                LazyListItemInfo lazyListEntryInfo = (LazyListItemInfo) CollectionsKt.lastOrNull((List) lazyListState.getLayoutInfo().getVisibleItemsInfo());
                // With no visible items the index falls back to 0, so a short non-empty list can
                // still count as near its end.
                int position = lazyListEntryInfo != null ? lazyListEntryInfo.getIndex() : 0;
                int totalItemsCount = lazyListState.getLayoutInfo().getTotalItemsCount();
                if (position < totalItemsCount - 4 || totalItemsCount <= 0) {
                    return false;
                }
                return true;
            // Same test as mode 0 with a margin of 3; with 20 items, index 17 is the first that
            // returns true.
            case 1:
                LazyListState lazyListState2 = this.holder;
                LazyListItemInfo lazyListEntryInfo2 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) lazyListState2.getLayoutInfo().getVisibleItemsInfo());
                int position2 = lazyListEntryInfo2 != null ? lazyListEntryInfo2.getIndex() : 0;
                int totalItemsCount2 = lazyListState2.getLayoutInfo().getTotalItemsCount();
                if (position2 < totalItemsCount2 - 3 || totalItemsCount2 <= 0) {
                    return false;
                }
                return true;
            // Unlike modes 0 and 1 there is no check for an empty list: with 0 items the bound is
            // -3, 0 + 1 <= -3 is false, and the result is true.
            case 2:
                LazyListLayoutInfo layoutInfo = this.holder.getLayoutInfo();
                int totalItemsCount3 = layoutInfo.getTotalItemsCount();
                LazyListItemInfo lazyListEntryInfo3 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) layoutInfo.getVisibleItemsInfo());
                int position3 = lazyListEntryInfo3 != null ? lazyListEntryInfo3.getIndex() : 0;
                int i = totalItemsCount3 - 3;
                // position + 1 <= total - 3 is false exactly when position >= total - 2; with 10
                // items, index 8 returns true and index 7 returns false.
                if (position3 + 1 <= i) {
                    return false;
                }
                return true;
            // Returns a boxed index, or null when nothing is visible, so callers must handle null.
            case 3:
                LazyListItemInfo lazyListEntryInfo4 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) this.holder.getLayoutInfo().getVisibleItemsInfo());
                return lazyListEntryInfo4 != null ? Integer.valueOf(lazyListEntryInfo4.getIndex()) : null;
            // True only when the first visible item is item 0, whatever its scroll offset.
            case 4:
                return Boolean.valueOf(this.holder.getFirstVisibleItemIndex() == 0);
            // True once the first visible item has scrolled partly out of view.
            case 5:
                return Boolean.valueOf(this.holder.getFirstVisibleItemScrollOffset() > 0);
            // Packs index and offset into one long that increases as the list scrolls down: index
            // 3 with offset 250 gives 3,000,250. The ordering holds only while the offset stays
            // below 1,000,000, and multiplying by a long literal keeps large indexes from
            // overflowing int.
            case 6:
                LazyListState lazyListState3 = this.holder;
                return Long.valueOf((lazyListState3.getFirstVisibleItemIndex() * 1000000L) + lazyListState3.getFirstVisibleItemScrollOffset());
            // Same result as mode 0, with the condition written the other way round.
            case 7:
                LazyListState lazyListState4 = this.holder;
                int totalItemsCount4 = lazyListState4.getLayoutInfo().getTotalItemsCount();
                LazyListItemInfo lazyListEntryInfo5 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) lazyListState4.getLayoutInfo().getVisibleItemsInfo());
                int position4 = lazyListEntryInfo5 != null ? lazyListEntryInfo5.getIndex() : 0;
                if (totalItemsCount4 > 0 && position4 >= totalItemsCount4 - 4) {
                    return true;
                }
                return false;
            // Returns the raw pixel offset of the first visible item as a boxed Integer.
            case 8:
                return Integer.valueOf(this.holder.getFirstVisibleItemScrollOffset());
            // True when the list rests at its very top, when the last scroll went backward, or
            // when it cannot scroll further forward; it is false only while scrolling forward with
            // room left.
            case 9:
                if ((this.holder.getFirstVisibleItemIndex() == 0 && this.holder.getFirstVisibleItemScrollOffset() == 0) || this.holder.getLastScrolledBackward() || !this.holder.getCanScrollForward()) {
                    return true;
                }
                return false;
            // Default uses the margin of 3 from mode 1, including its check for an empty list.
            default:
                LazyListState lazyListState5 = this.holder;
                LazyListLayoutInfo layoutInfo2 = lazyListState5.getLayoutInfo();
                int totalItemsCount5 = layoutInfo2.getTotalItemsCount();
                LazyListItemInfo lazyListEntryInfo6 = (LazyListItemInfo) CollectionsKt.lastOrNull((List) layoutInfo2.getVisibleItemsInfo());
                int position5 = lazyListEntryInfo6 != null ? lazyListEntryInfo6.getIndex() : 0;
                if (position5 < totalItemsCount5 - 3 || totalItemsCount5 <= 0) {
                    return false;
                }
                return true;
        }
    }
}
