/*
 * Composable lambda object whose invoke receives a Composer and a boxed changed value. It renders
 * FilterComponents.filterList with the stored FilterList and reset callback. The variant chooses
 * between two methods whose bodies are identical.
 */
package app.screen;

import eu.kanade.tachiyomi.source.model.FilterList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilterResetAction implements Function2 {
    /**
     * 0 routes to renderFilters; every other value, negatives included, routes to
     * renderFiltersDefault.
     */
    public final int variant;
    public final FilterList filters;
    public final Function0 onReset;

    public FilterResetAction(FilterList filterList, Function0 onReset, int flags, int variant) {
        this.variant = variant;
        this.filters = filterList;
        this.onReset = onReset;
    }

    public final Object renderFilters(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The getClass call above only throws if changedArg is null. Apart from that, the caller's
        // flags are dropped and updateChangedFlags(1) is passed in their place.
        FilterComponents.filterList(this.filters, this.onReset, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final Object renderFiltersDefault(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        FilterComponents.filterList(this.filters, this.onReset, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                return renderFilters(composerArg, changedArg);
            default:
                return renderFiltersDefault(composerArg, changedArg);
        }
    }
}
