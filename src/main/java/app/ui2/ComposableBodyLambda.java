package app.ui2;

import a0.c3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one ContentSurface call so the composer can run it again later with
 * the same values.
 */
public final class ComposableBodyLambda implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final u1.q_2 theme;
    public final long backgroundColor;
    public final c3_2 shape;
    public final s3.w_2 typography;
    public final q1.m_2 body;
    public final int flags;
    public final int changed;

    public ComposableBodyLambda(boolean enabled, Function0 function0, u1.q_2 modifier, long backgroundColor, c3_2 shape, s3.w_2 typography, q1.m_2 composableLambda, int flags, int changed) {
        this.enabled = enabled;
        this.content = function0;
        this.theme = modifier;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.typography = typography;
        this.body = composableLambda;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.n_2 composer = (i1.n_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 1 on the stored flags marks this call as a recomposition before the flags
        // are passed back in; the incoming int is read only for its unboxing.
        int changedFlags = i1.e_2.M(this.flags | 1);
        q1.m_2 composableLambda = this.body;
        AppBarComponents.ContentSurface(this.enabled, this.content, this.theme, this.backgroundColor, this.shape, this.typography, composableLambda, composer, changedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
