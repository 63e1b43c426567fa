/*
 * Shows or hides a CoinBalanceCard built from the stored width and height, depending on the
 * visible flag. It builds enter and exit the same way AnimatedKeyLambda does and makes the same
 * call shape, but uses its own content key and one fewer dimension.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v.i0_2;

public final class VisibilityLambda implements Function2 {
    public final boolean visible;
    public final int width;
    public final int height;

    /**
     * The parameters come as width, height, visible, so the flag is last, unlike the field order.
     */
    public VisibilityLambda(int width, int height, boolean visible) {
        this.visible = visible;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        i1.n_2 composer = (i1.n_2) object;
        i1.r_2 impl;
        // Skip when nothing changed and the composer may skip this group.
        if ((((Integer) object2).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
            impl.Q();
        } else {
            v.g0_2 enter = v.b0_2.c(null, null, 15);
            i0_2 exit = v.b0_2.l(null, null, 15);
            // The card is created with a trailing 0 alongside the two dimensions.
            q1.m_2 content = q1.n_2.c(-870048818, composer, new CoinBalanceCard(this.width, this.height, 0));
            androidx.compose.animation.a_2.d(this.visible, null, enter, exit, null, content, composer, 200064, 18);
        }
        return Unit.INSTANCE;
    }
}
