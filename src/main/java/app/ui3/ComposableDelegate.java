/*
 * Adapts one of three CardElevation drawing calls to a two-argument Kotlin function that receives
 * a composer and an int. The constructor captures the flag, a u1.q_2 value, a callback and changed
 * bits. The mode picks drawElevation for 0, drawShadow for 1 and drawBorder for any other value,
 * and each call gets the same captured arguments.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {

    public final boolean flag;
    public final u1.q_2 state;
    public final Function1 callback;
    /**
     * Source of the flag mask forwarded to the draw call. invoke sets bit 0 on it before passing
     * it through i1.e_2.M, e.g. 4 becomes 5.
     */
    public final int changedBits;
    public final int mode;

    public ComposableDelegate(boolean flag, u1.q_2 state, Function1 callback, int changedBits, int i) {
        this.mode = i;
        this.flag = flag;
        this.state = state;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Object returnValue;

        switch (this.mode) {
            case 0: {
                i1.n_2 composer = (i1.n_2) a;
                int i = (Integer) b;
                // The mask comes from the captured changedBits, not from the int received in b, so
                // every call on one instance forwards the same flags.
                int changedFlags = i1.e_2.M(1 | this.changedBits);
                u1.q_2 modifier = this.state;
                Function1 function1 = this.callback;
                CardElevation.drawElevation(this.flag, modifier, function1, composer, changedFlags);
                returnValue = Unit.INSTANCE;
            }
            break;
            case 1: {
                i1.n_2 composer = (i1.n_2) a;
                int i = (Integer) b;
                int changedFlags = i1.e_2.M(1 | this.changedBits);
                u1.q_2 modifier = this.state;
                Function1 function1 = this.callback;
                CardElevation.drawShadow(this.flag, modifier, function1, composer, changedFlags);
                returnValue = Unit.INSTANCE;
            }
            break;
            default: {
                i1.n_2 composer = (i1.n_2) a;
                int i = (Integer) b;
                int changedFlags = i1.e_2.M(1 | this.changedBits);
                u1.q_2 modifier = this.state;
                Function1 function1 = this.callback;
                CardElevation.drawBorder(this.flag, modifier, function1, composer, changedFlags);
                returnValue = Unit.INSTANCE;
            }
        }

        return returnValue;
    }
}
