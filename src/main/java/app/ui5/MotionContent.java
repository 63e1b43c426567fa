package app.ui5;

import h0.z1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

import soup.compose.material.motion.MaterialMotionKt;

import w.q1_2;

/**
 * Holds either a scrollable box call or a material motion call; the constructor used sets the id.
 */
public final class MotionContent implements Function2 {
    public final int $id;
    public final u1.q_2 state;
    /**
     * Fields are shared between both variants and hold different types in each; names do not match
     * contents.
     */
    public final Object realAppRestarter;
    public final Object $layoutArg;
    public final Object $styleArg;
    public final Object $contentArg;
    public final boolean shouldPreRelease;
    public final Function1 resetter;
    public final int $$changed;
    public final int $$default;

    public MotionContent(u1.q_2 modifier, i0.d0_2 listState, z1_2 paddingValues, h0.l_2 layout, u1.g_2 alignment, boolean enabled, Function1 function1, int changed, int defaults) {
        this.$id = 0;
        this.state = modifier;
        this.realAppRestarter = listState;
        this.$layoutArg = paddingValues;
        this.$styleArg = layout;
        this.$contentArg = alignment;
        this.shouldPreRelease = enabled;
        this.resetter = function1;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.$id;
        i1.n_2 composer = (i1.n_2) p1;
        ((Integer) p2).intValue();
        switch (id) {
            case 0:
                // Variant 0 forces recomposition by OR-ing 1 into the changed flags before M
                // adjusts them.
                int updateChangedFlags = i1.e_2.M(this.$$changed | 1);
                Function1 function1 = this.resetter;
                int defaults = this.$$default;
                ComponentsKt.ScrollableBox(this.state, (i0.d0_2) this.realAppRestarter, (z1_2) this.$layoutArg, (h0.l_2) this.$styleArg, (u1.g_2) this.$contentArg, this.shouldPreRelease, function1, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            default:
                // Variant 1 passes the changed and default masks unchanged and hands the raw
                // second argument to the motion call.
                return MaterialMotionKt.a((q1_2) this.realAppRestarter, this.resetter, this.state, this.shouldPreRelease, (u1.d_2) this.$layoutArg, (Function1) this.$styleArg, (Function4) this.$contentArg, this.$$changed, this.$$default, composer, ((Integer) p2).intValue());
        }
    }

    /**
     * Builds variant 1: a transition, alignment and two function arguments stored in the shared
     * fields.
     */
    public MotionContent(q1_2 transition, Function1 function1, u1.q_2 modifier, boolean enabled, u1.d_2 alignment, Function1 function12, Function4 function4, int changed, int defaults) {
        this.$id = 1;
        this.realAppRestarter = transition;
        this.resetter = function1;
        this.state = modifier;
        this.shouldPreRelease = enabled;
        this.$layoutArg = alignment;
        this.$styleArg = function12;
        this.$contentArg = function4;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
