/*
 * Adapts a PagerMeasureState to PagerInfo. Positions are computed from the page and offset at a
 * fixed 500 units per page. Padding and viewport size come from the latest layout info.
 * scrollToPage runs a ScrollToPageAction through the state's scroll on the Default dispatcher.
 */
package lazy.layout;

import app.coroutine.DragState;
import app.ui.compose.AppThemeApplier;
import interaction.CoroutineDispatchers;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import semantics.PageSize;
import ui.lazylist.PagerInfo;
import ui.lazylist.ScrollContinuation;

public final class LazyStateInfo implements PagerInfo {
    public final PagerMeasureState state;

    public LazyStateInfo(PagerMeasureState state) {
        this.state = state;
    }

    @Override
    public final int contentPadding() {
        // Adds afterPadding to the negated beforePadding. For example, before 16 and after 24 give
        // 8.
        return (-this.state.layoutInfo().beforePadding) + this.state.layoutInfo().afterPadding;
    }

    @Override
    public final float currentPageOffset() {
        int page = this.state.pagerState.page.value();
        int offset = this.state.pagerState.offset.value();
        if (this.state.isAnimating()) {
            // While animating, 100 is added. For example, page 2 with offset 30 gives 1030 when
            // idle and 1130 when animating.
            return (float) ((page * 500) + offset) + 100;
        }
        return (page * 500) + offset;
    }

    @Override
    public final float currentPosition() {
        // Uses the same page*500+offset formula as currentPageOffset, without the animation
        // adjustment.
        return (this.state.pagerState.page.value() * 500) + this.state.pagerState.offset.value();
    }

    @Override
    public final Object scrollToPage(int page, ScrollContinuation continuation) {
        PagerMeasureState pagerMeasureState = this.state;
        // Null check on the state before scrolling.
        pagerMeasureState.getClass();
        Object result = pagerMeasureState.scroll(CoroutineDispatchers.Default, new ScrollToPageAction(pagerMeasureState, page, 0, null), continuation);
        // A suspension marker is passed back unchanged so the caller suspends. Any other result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final PageSize unspecifiedSize() {
        // -1 on both axes marks the size as unspecified.
        return new PageSize(-1, -1);
    }

    @Override
    public final int viewportSize() {
        // Width and height are packed into one long. Vertical orientation reads the low 32 bits
        // and any other orientation reads the high 32 bits.
        return this.state.layoutInfo().orientation == DragState.Vertical ? (int) (AppThemeApplier.packInts(this.state.layoutInfo().measureResult.getWidth(), this.state.layoutInfo().measureResult.getHeight()) & 4294967295L) : (int) (AppThemeApplier.packInts(this.state.layoutInfo().measureResult.getWidth(), this.state.layoutInfo().measureResult.getHeight()) >> 32);
    }
}
