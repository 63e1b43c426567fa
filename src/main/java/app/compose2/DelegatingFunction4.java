/*
 * Turns the untyped Function4 invoke into a typed call into FeedQueries. The stored owner is
 * always the first argument, and the kind is fixed at construction.
 */
package app.compose2;

import h0.c0_2;

import i1.n_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * 4-arg delegating function object.
 *
 * kind=0: FeedQueries.expandedContent(owner, scope, Function0, composer, int)
 * other kinds: FeedQueries.collapsedContent(owner, scope, Function0, composer, int)
 */
public final class DelegatingFunction4 implements Function4 {

    public final int kind;

    public final ActionHost owner;

    public DelegatingFunction4(ActionHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        c0_2 p1$cast = (c0_2) p1;
        Function0 p2$cast = (Function0) p2;
        n_2 p3$cast = (n_2) p3;
        // If p4 is null, unboxing throws NullPointerException; if it is not an Integer, the cast
        // throws ClassCastException. Either way, no FeedQueries handler runs.
        int p4$but = (Integer) p4;
        switch(this.kind) {
            case 0:
                return FeedQueries.expandedContent(owner, p1$cast, p2$cast, p3$cast, p4$but);
            default:
                return FeedQueries.collapsedContent(owner, p1$cast, p2$cast, p3$cast, p4$but);
        }
    }
}
