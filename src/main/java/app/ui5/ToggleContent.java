package app.ui5;

import h0.z1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

/**
 * Replays an expandable card call with its captured pager, layout and refresh arguments.
 */
public final class ToggleContent implements Function2 {
    public final boolean $enabled;
    public final Function1 $onRefresh;
    public final j0.c0_2 dynamicPageSize$delegate;
    public final u1.q_2 $modifier;
    public final j0.c_2 pageCount;
    public final long pageSpacing;
    public final Function0 state;
    public final z1_2 userScrollEnabled;
    /**
     * Field names here do not describe their contents; the constructor shows which argument each
     * one holds.
     */
    public final h0.l_2 HorizontalPage;
    public final h0.i_2 key;
    public final int $$changed;
    public final int $$default;

    public ToggleContent(j0.c_2 pagerState, u1.q_2 modifier, j0.c0_2 measureState, Function0 function0, long spacing, z1_2 paddingValues, h0.l_2 layout, h0.i_2 layoutScope, boolean enabled, Function1 onRefresh, int changed, int defaults) {
        this.pageCount = pagerState;
        this.$modifier = modifier;
        this.dynamicPageSize$delegate = measureState;
        this.state = function0;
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
    public final Object invoke(Object p1, Object p2) {
        i1.n_2 composer = (i1.n_2) p1;
        ((Integer) p2).intValue();
        // Changed flags get 1 OR-ed in to force recomposition; the defaults mask goes through M
        // without it.
        int updateChangedFlags = i1.e_2.M(this.$$changed | 1);
        int updateChangedFlags2 = i1.e_2.M(this.$$default);
        j0.c_2 pagerState = this.pageCount;
        z1_2 paddingValues = this.userScrollEnabled;
        h0.l_2 layout = this.HorizontalPage;
        h0.i_2 layoutScope = this.key;
        boolean enabled = this.$enabled;
        Function1 function1 = this.$onRefresh;
        // Arguments must stay in this order, ending with the two converted flag values.
        ComponentsKt.ExpandableCard(pagerState, this.$modifier, this.dynamicPageSize$delegate, this.state, this.pageSpacing, paddingValues, layout, layoutScope, enabled, function1, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
