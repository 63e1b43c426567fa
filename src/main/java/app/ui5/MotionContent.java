/*
 * Restart callback with two modes, fixed by which constructor built it: id 0 replays
 * ComponentsKt.ScrollableBox and id 1 replays MaterialMotion. Both constructors store their
 * arguments in the same fields, so a field's type depends on the mode, and invoke casts each field
 * back to match. Both modes pass the captured changed flags with the force bit set and the
 * defaults mask unchanged.
 */
package app.ui5;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

import soup.compose.material.motion.MaterialMotionKt;


public final class MotionContent implements Function2 {
    public final int $id;
    public final Modifier state;
    /**
     * Holds the LazyListState in mode 0 and the Transition in mode 1.
     */
    public final Object realAppRestarter;
    /**
     * Holds the PaddingValues in mode 0 and the Alignment in mode 1. Likewise, $styleArg holds the
     * vertical arrangement or a Function1, and $contentArg holds the horizontal alignment or a
     * Function4.
     */
    public final Object $layoutArg;
    public final Object $styleArg;
    public final Object $contentArg;
    public final boolean shouldPreRelease;
    /**
     * Function1 passed to both composables: it is ScrollableBox's last value argument and
     * MaterialMotion's second.
     */
    public final Function1 resetter;
    public final int $$changed;
    public final int $$default;

    /**
     * Mode 0 constructor; its argument order matches the ScrollableBox call in invoke.
     */
    public MotionContent(Modifier modifier, LazyListState listState, PaddingValues paddingValues, Arrangement.Vertical layout, Alignment.Horizontal alignment, boolean enabled, Function1 resetter, int changed, int defaults) {
        this.$id = 0;
        this.state = modifier;
        this.realAppRestarter = listState;
        this.$layoutArg = paddingValues;
        this.$styleArg = layout;
        this.$contentArg = alignment;
        this.shouldPreRelease = enabled;
        this.resetter = resetter;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function1 resetter = this.resetter;
                int defaults = this.$$default;
                // These casts match only what the mode 0 constructor stored; reading the fields
                // under the other id would throw ClassCastException.
                ComponentsKt.ScrollableBox(this.state, (LazyListState) this.realAppRestarter, (PaddingValues) this.$layoutArg, (Arrangement.Vertical) this.$styleArg, (Alignment.Horizontal) this.$contentArg, this.shouldPreRelease, resetter, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            default:
                MaterialMotionKt.MaterialMotion((Transition) this.realAppRestarter, this.resetter, this.state, this.shouldPreRelease, (Alignment) this.$layoutArg, (Function1) this.$styleArg, (Function4) this.$contentArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor. Here the Transition is the first argument, while in mode 0 the modifier
     * comes first.
     */
    public MotionContent(Transition transition, Function1 resetter, Modifier modifier, boolean enabled, Alignment alignment, Function1 function12, Function4 function4, int changed, int defaults) {
        this.$id = 1;
        this.realAppRestarter = transition;
        this.resetter = resetter;
        this.state = modifier;
        this.shouldPreRelease = enabled;
        this.$layoutArg = alignment;
        this.$styleArg = function12;
        this.$contentArg = function4;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
