package app.ui5;

import h0.z1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

/**
 * Replays a scrollbar call with pager state, measure state, layout scope and padding.
 */
public final class SegmentedContent implements Function2 {
    public final long $elevation;
    public final Function0 $leadingIcon;
    public final h0.i_2 $text;
    public final z1_2 $trailingIcon;
    public final u1.q_2 $modifier;
    public final int $$changed;
    /**
     * Field names here do not describe their contents; the constructor shows which argument each
     * one holds.
     */
    public final j0.c0_2 dynamicPageSize$delegate;
    public final j0.c_2 pageCount;
    public final q1.m_2 windowInfo;

    public SegmentedContent(j0.c0_2 measureState, j0.c_2 pagerState, h0.i_2 layoutScope, z1_2 paddingValues, u1.q_2 modifier, Function0 function0, long elevation, q1.m_2 content, int changed) {
        this.dynamicPageSize$delegate = measureState;
        this.pageCount = pagerState;
        this.$text = layoutScope;
        this.$trailingIcon = paddingValues;
        this.$modifier = modifier;
        this.$leadingIcon = function0;
        this.$elevation = elevation;
        this.windowInfo = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        i1.n_2 composer = (i1.n_2) p1;
        ((Integer) p2).intValue();
        // OR-ing 1 into the changed flags marks a forced recomposition before M adjusts them.
        int updateChangedFlags = i1.e_2.M(this.$$changed | 1);
        h0.i_2 layoutScope = this.$text;
        z1_2 paddingValues = this.$trailingIcon;
        u1.q_2 modifier = this.$modifier;
        Function0 function0 = this.$leadingIcon;
        long elevation = this.$elevation;
        q1.m_2 content = this.windowInfo;
        // The measure state and pager state go first, taken straight from their fields.
        ScrollbarDefaults.ScrollbarWithState(this.dynamicPageSize$delegate, this.pageCount, layoutScope, paddingValues, modifier, function0, elevation, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
