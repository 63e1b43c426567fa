/*
 * Renders one lazy-list item for the thread feed from a detail model and a state, using the
 * item-scope, composer and changed-flag arguments that a three-argument item content receives.
 * Mode 0 draws the sort bar item and every other mode draws the status filter row. The third
 * argument is read through `Number`, so any boxed numeric type works.
 */
package community2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.community2.ThreadDetailModel;

import kotlin.jvm.functions.Function3;

public final class LazyItemRenderer2 implements Function3 {
    public final int mode;
    public final ThreadDetailModel source;
    public final State state;

    public LazyItemRenderer2(ThreadDetailModel threadDetailModel, State state, int i) {
        this.mode = i;
        this.source = threadDetailModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        int mode = this.mode;
        LazyItemScope it = (LazyItemScope) a;
        Composer p1 = (Composer) b;
        // Unboxed before the switch so both branches receive the same primitive changed flags.
        int intValue = ((Number) c).intValue();
        switch (mode) {
            case 0:
                return CommunityThreadFeedScreen.renderSortBarItem(source, state, it, p1, intValue);
            default:
                return CommunityThreadFeedScreen.renderStatusFilterRow(source, state, it, p1, intValue);
        }
    }
}
