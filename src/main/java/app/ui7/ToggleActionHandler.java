/*
 * A two-argument callback that forwards its stored ThemeMode, boolean and result callback to
 * NodeSetter.applyToggle when kind is 0, and to NodeSetter.applyToggleDefault for any other kind.
 * The constructor's extra argument is not stored.
 */
package app.ui7;

import app.theme.ThemeMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleActionHandler implements Function2 {
    public final ThemeMode mode;
    public final boolean enabled;
    public final Function1 onResult;
    public final int kind;

    public ToggleActionHandler(ThemeMode mode, boolean enabled, Function1 onResult, int extra, int kind) {
        this.kind = kind;
        this.mode = mode;
        this.enabled = enabled;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                i1.n_2 composer = (i1.n_2) o;
                ((Number) o1).intValue();
                int $dirty = i1.e_2.M(1);
                NodeSetter.applyToggle(mode, enabled, onResult, composer, $dirty);
                return Unit.INSTANCE;
            default:
                i1.n_2 composer2 = (i1.n_2) o;
                ((Number) o1).intValue();
                int $dirty2 = i1.e_2.M(1);
                NodeSetter.applyToggleDefault(mode, enabled, onResult, composer2, $dirty2);
                return Unit.INSTANCE;
        }
    }
}
