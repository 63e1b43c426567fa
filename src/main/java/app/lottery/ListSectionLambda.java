/*
 * Captures the five arguments and the flags of one DrawGrid call, so Compose can call it again as
 * a two-argument function taking a Composer and an int. Each invoke ignores the passed int and
 * calls DrawGrid with the stored values, returning Unit.
 */
package app.lottery;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final List items;
    public final int index;
    public final boolean enabled;
    public final Function0 content;
    public final boolean expanded;

    public final int flags;

    public ListSectionLambda(List items, int index, boolean enabled, Function0 content, boolean expanded, int flags) {
        this.items = items;
        this.index = index;
        this.enabled = enabled;

        this.content = content;
        this.expanded = expanded;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // ORs 1 into the stored flags and runs them through updateChangedFlags before DrawGrid is
        // called again with the captured arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 content = this.content;
        boolean expanded = this.expanded;
        LotteryScreenKt.DrawGrid(items, index, enabled, content, expanded, composer, flags);
        return Unit.INSTANCE;
    }
}
