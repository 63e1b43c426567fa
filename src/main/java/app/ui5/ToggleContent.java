/*
 * Restart callback that re-runs ComponentsKt.ExpandableCard with the captured grid cells,
 * modifier, grid state, action, spacing, padding, vertical and horizontal arrangements, enabled
 * flag and refresh callback. This lets the card be redrawn with the same inputs.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final boolean $enabled;
    public final Function1 $onRefresh;
    /**
     * Holds the LazyGridState that is ExpandableCard's third argument.
     */
    public final LazyGridState dynamicPageSize$delegate;
    public final Modifier $modifier;
    /**
     * Holds the GridCells that open the ExpandableCard call.
     */
    public final GridCells pageCount;
    /**
     * The long value passed fifth, between the Function0 and the padding.
     */
    public final long pageSpacing;
    public final Function0 state;
    /**
     * Contrary to its name, this holds the PaddingValues; HorizontalPage holds the vertical
     * arrangement and key holds the horizontal one.
     */
    public final PaddingValues userScrollEnabled;
    public final Arrangement.Vertical HorizontalPage;
    public final Arrangement.Horizontal key;
    public final int $$changed;
    public final int $$default;

    /**
     * Several fields are named unlike their parameters (pagerState goes to pageCount, measureState
     * to dynamicPageSize$delegate), so match them by position and type when editing.
     */
    public ToggleContent(GridCells pagerState, Modifier modifier, LazyGridState measureState, Function0 state, long spacing, PaddingValues paddingValues, Arrangement.Vertical layout, Arrangement.Horizontal layoutScope, boolean enabled, Function1 onRefresh, int changed, int defaults) {
        this.pageCount = pagerState;
        this.$modifier = modifier;
        this.dynamicPageSize$delegate = measureState;
        this.state = state;
        this.pageSpacing = spacing;
        this.userScrollEnabled = paddingValues;
        this.HorizontalPage = layout;
        this.key = layoutScope;
        this.$enabled = enabled;
        this.$onRefresh = onRefresh;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Changed flags get 1 OR-ed in to force recomposition; the defaults mask is passed as it
        // is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = this.$$default;
        GridCells pagerState = this.pageCount;
        PaddingValues paddingValues = this.userScrollEnabled;
        Arrangement.Vertical layout = this.HorizontalPage;
        Arrangement.Horizontal layoutScope = this.key;
        // enabled and onRefresh are the last value arguments, just before the composer.
        boolean enabled = this.$enabled;
        Function1 onRefresh = this.$onRefresh;
        // Arguments must stay in this order, ending with the changed flags and the defaults mask.
        ComponentsKt.ExpandableCard(pagerState, this.$modifier, this.dynamicPageSize$delegate, this.state, this.pageSpacing, paddingValues, layout, layoutScope, enabled, onRefresh, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
