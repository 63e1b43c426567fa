package app.compose2;

import a2.c_2;

import app.lambdas.i9_2;

import i1.e1_2;

import kotlin.coroutines.Continuation;

import m2.a_2;

/**
 * Nested scroll connection that records the vertical direction of pre-scrolls
 * and forwards post-scrolls and flings to the parent's connection.
 */
public final class NestedScrollHandler implements a_2 {

    public final i9_2 parent;
    public final e1_2 state;

    public NestedScrollHandler(i9_2 parent, e1_2 state) {
        this.parent = parent;
        this.state = state;
    }

    @Override
    public final long E(int source, long available) {
        // Check if vertical component is non-negative
        float vy = c_2.g(available);
        // A vertical value of zero is passed as true, the same as a positive one.
        boolean isPullingToDismiss = vy >= 0.0f;

        FeedQueries.setScrollingUp(this.state, isPullingToDismiss);

        // Consumes nothing
        return 0L;
    }

    @Override
    public final Object V(long velocity, Continuation continuation) {
        i9_2 target = this.parent;
        // V and l return the parent's result directly. E and k0 always return 0.
        a_2 delegate = target.b;
        return delegate.V(velocity, continuation);
    }

    @Override
    public final long k0(long available, long consumed, int source) {
        // Forwards to the parent's connection, then consumes nothing
        this.parent.b.k0(available, consumed, source);

        return 0L;
    }

    @Override
    public final Object l(long available, long consumed, Continuation continuation) {
        return this.parent.b.l(available, consumed, continuation);
    }
}
