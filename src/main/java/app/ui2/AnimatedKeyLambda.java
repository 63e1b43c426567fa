/*
 * Shows or hides a VisibilitySpacer built from the stored width, height and depth, depending on
 * the visible flag. Each call that is not skipped builds fresh enter and exit values with v.b0_2.c
 * and v.b0_2.l. It wraps the spacer in a content lambda under a fixed key. It then hands the flag,
 * enter, exit and content to androidx.compose.animation.a_2.d.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v.i0_2;

public final class AnimatedKeyLambda implements Function2 {
    public final boolean visible;
    public final int width;
    public final int height;
    public final int depth;

    /**
     * The parameters come in the order width, height, depth, visible, which differs from the field
     * order, so callers must pass the flag last.
     */
    public AnimatedKeyLambda(int width, int height, int depth, boolean visible) {
        this.visible = visible;
        this.width = width;
        this.height = height;
        this.depth = depth;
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
            int height = this.height;
            int depth = this.depth;
            int width = this.width;
            q1.m_2 content = q1.n_2.c(-216511963, composer, new VisibilitySpacer(width, height, depth));
            androidx.compose.animation.a_2.d(this.visible, null, enter, exit, null, content, composer, 200064, 18);
        }
        return Unit.INSTANCE;
    }
}
