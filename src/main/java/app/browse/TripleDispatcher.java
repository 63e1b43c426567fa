/*
 * Three-argument callback that casts an x_2 box scope, a composer and a boxed int. It then renders
 * the captured tab's item for id 0, or its header for any other id.
 */
package app.browse;

import kotlin.jvm.functions.Function3;

import h0.x_2;

import i1.n_2;

import app.navigation.AppTab;

public final class TripleDispatcher implements Function3 {
    public final int $id;
    public final AppTab $state;

    public TripleDispatcher(AppTab appTab, int id) {
        this.$id = id;
        this.$state = appTab;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int id = this.$id;
        x_2 boxScope = (x_2) p1;
        n_2 composer = (n_2) p2;
        int intValue = ((Integer) p3).intValue();
        switch (id) {
            case 0:
                return ProxyFilterMapper.renderItem(this.$state, boxScope, composer, intValue);
            default:
                return ProxyFilterMapper.renderHeader(this.$state, boxScope, composer, intValue);
        }
    }
}
