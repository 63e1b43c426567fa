/*
 * Adapts a PagerMeasureState to ItemsInfoProvider, answering each query from the state's current
 * layout info or its pager position.
 */
package lazy.layout;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import node.LazyListState;
import ui.lazylist.ItemsInfoProvider;

public final class LazyItemsInfo implements ItemsInfoProvider {
    public final PagerMeasureState state;

    public LazyItemsInfo(PagerMeasureState state) {
        this.state = state;
    }

    @Override
    public final int firstVisibleIndex() {
        // The first visible index is the pager's current page value, not the first entry of the
        // measured pages.
        return this.state.pagerState.page.value();
    }

    @Override
    public final boolean hasItems() {
        // False when the latest layout produced no pages.
        return !((Collection) this.state.layoutInfo().pages).isEmpty();
    }

    @Override
    public final int itemCount() {
        return this.state.layoutInfo().itemCount;
    }

    @Override
    public final int lastVisibleIndex() {
        // Index of the last measured page. CollectionsKt.last throws on an empty list, so call
        // hasItems() first.
        return ((PageMeasurement) CollectionsKt.last((List) this.state.layoutInfo().pages)).index;
    }

    @Override
    public final void release() {
        LazyListState lazyListState = this.state.controller;
        // The controller may be null, and in that case release does nothing.
        if (lazyListState != null) {
            lazyListState.release();
        }
    }
}
