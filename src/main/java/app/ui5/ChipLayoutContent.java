/*
 * Restart callback that re-invokes ScrollbarDefaults.ListScrollbar with the list state, modifier,
 * click handler, color, corner radius, max size and content it captured. This lets the composable
 * be redrawn with identical inputs.
 */
package app.ui5;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ChipLayoutContent implements Function2 {
    public final float $cornerRadius;
    public final float $maxSize;
    public final Function0 $onClick;
    /**
     * Changed-flags bitmask of the original call; it is replayed with bit 0 forced on.
     */
    public final int $$changed;
    /**
     * Defaults mask telling ListScrollbar which parameters took their default values; it is
     * forwarded unchanged.
     */
    public final int $$default;
    public final long $color;
    public final Function2 $content;
    public final androidx.compose.foundation.lazy.LazyListState $listState;
    public final androidx.compose.ui.Modifier $modifier;

    public ChipLayoutContent(androidx.compose.foundation.lazy.LazyListState listState, androidx.compose.ui.Modifier modifier, Function0 onClick, long color, float cornerRadius, float maxSize, Function2 content, int changed, int defaults) {
        this.$listState = listState;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$color = color;
        this.$cornerRadius = cornerRadius;
        this.$maxSize = maxSize;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 sets the force bit, so ListScrollbar recomposes instead of skipping.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        androidx.compose.foundation.lazy.LazyListState listState = this.$listState;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        Function0 onClick = this.$onClick;
        long color = this.$color;
        float cornerRadius = this.$cornerRadius;
        float maxSize = this.$maxSize;
        Function2 content = this.$content;
        int defaults = this.$$default;
        // The composer, changed flags and defaults mask are the trailing parameters and must stay
        // last, in this order.
        ScrollbarDefaults.ListScrollbar(listState, modifier, onClick, color, cornerRadius, maxSize, content, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
