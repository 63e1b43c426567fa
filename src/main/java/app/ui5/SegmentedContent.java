/*
 * Restart callback that re-runs ScrollbarDefaults.ScrollbarWithState with the captured grid state,
 * grid cells, horizontal arrangement, padding, modifier, leading action, elevation value and
 * content. Only the changed flags are replayed; no defaults mask is passed.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class SegmentedContent implements Function2 {
    public final long $elevation;
    public final Function0 $leadingIcon;
    /**
     * Holds the horizontal arrangement, while $trailingIcon holds the padding values.
     */
    public final androidx.compose.foundation.layout.Arrangement.Horizontal $text;
    public final PaddingValues $trailingIcon;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;
    /**
     * Despite its name, this holds the LazyGridState passed first to ScrollbarWithState. Likewise,
     * pageCount holds the GridCells and windowInfo holds the content lambda.
     */
    public final androidx.compose.foundation.lazy.grid.LazyGridState dynamicPageSize$delegate;
    public final androidx.compose.foundation.lazy.grid.GridCells pageCount;
    public final Function2 windowInfo;

    public SegmentedContent(androidx.compose.foundation.lazy.grid.LazyGridState measureState, androidx.compose.foundation.lazy.grid.GridCells pagerState, androidx.compose.foundation.layout.Arrangement.Horizontal layoutScope, PaddingValues paddingValues, androidx.compose.ui.Modifier modifier, Function0 leadingIcon, long elevation, Function2 content, int changed) {
        this.dynamicPageSize$delegate = measureState;
        this.pageCount = pagerState;
        this.$text = layoutScope;
        this.$trailingIcon = paddingValues;
        this.$modifier = modifier;
        this.$leadingIcon = leadingIcon;
        this.$elevation = elevation;
        this.windowInfo = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces ScrollbarWithState to run its body instead of skipping it as
        // unchanged.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.foundation.layout.Arrangement.Horizontal layoutScope = this.$text;
        PaddingValues paddingValues = this.$trailingIcon;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        Function0 leadingIcon = this.$leadingIcon;
        long elevation = this.$elevation;
        Function2 content = this.windowInfo;
        // The argument order must match ScrollbarWithState's signature, with the composer and
        // flags last.
        ScrollbarDefaults.ScrollbarWithState(this.dynamicPageSize$delegate, this.pageCount, layoutScope, paddingValues, modifier, leadingIcon, elevation, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
