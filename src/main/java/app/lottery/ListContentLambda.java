/*
 * Captures the eight arguments and the flags of one LotteryWheel call, so Compose can call it
 * again as a two-argument function taking a Composer and an int. Each invoke casts the first
 * argument to Composer, ignores the passed int, and calls LotteryWheel with the stored values,
 * returning Unit.
 */
package app.lottery;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final float spacing;
    public final boolean enabled;
    public final Function0 content;
    public final boolean expanded;
    public final boolean selected;
    public final int count;
    public final boolean loading;

    public final int flags;

    public ListContentLambda(List items, float spacing, boolean enabled, Function0 content, boolean expanded, boolean selected, int count, boolean loading, int flags) {
        this.items = items;
        this.spacing = spacing;
        this.enabled = enabled;

        this.content = content;
        this.expanded = expanded;
        this.selected = selected;
        this.count = count;
        this.loading = loading;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The boxed int from the caller is unboxed only to check its type; its value plays no part
        // in the call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        // ORs 1 into the stored flags and passes them through updateChangedFlags, so every
        // re-invocation hands LotteryWheel the same derived flags along with the captured
        // arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int count = this.count;
        boolean loading = this.loading;
        LotteryScreenKt.LotteryWheel(items, spacing, enabled, content, expanded, selected, count, loading, composer, flags);
        return Unit.INSTANCE;
    }
}
