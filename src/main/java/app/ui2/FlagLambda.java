/*
 * Captures three flags and a modifier and replays them as one flagBlock call with the supplied
 * composer, passing i1.e_2.M(1) as the changed value and ignoring the second invoke argument.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final boolean pressed;
    public final u1.q_2 modifier;

    public FlagLambda(boolean bl, boolean bl2, boolean bl3, u1.q_2 modifier, int unused) {
        this.enabled = bl;
        this.checked = bl2;
        this.pressed = bl3;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        i1.n_2 composer = (i1.n_2) object;
        int n2 = i1.e_2.M(1);
        boolean pressed = this.pressed;
        u1.q_2 modifier = this.modifier;
        Updater.flagBlock(this.enabled, this.checked, pressed, modifier, composer, n2);
        return Unit.INSTANCE;
    }
}
