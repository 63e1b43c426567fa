/*
 * Two-argument callback that takes a pair of lists and hands them, with two Config values and a
 * MutableState, to ListsTab when mode is 0 or to DismissCoverAction otherwise.
 */
package app.navigation2;

import java.util.List;

import kotlin.jvm.functions.Function2;

import injection.Config;

import i1.MutableState;

public final class ListInvoker2
implements Function2 {
    public final int mode;
    public final Config first;
    public final Config second;
    public final MutableState state;

    public ListInvoker2(Config first, Config second, MutableState state, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    public final Object invoke(Object any, Object any2) {
        final int mode = this.mode;
        // Both casts run before the switch, so a non-List argument throws ClassCastException
        // whatever the mode; null passes the casts.
        List p0 = (List) any;
        List p1 = (List) any2;

        switch(mode){
            case 0:
            return ListsTab.onListsChanged(first, second, state, p0, p1);

            default:
            return DismissCoverAction.onListsChanged(first, second, state, p0, p1);

        }
    }
}
