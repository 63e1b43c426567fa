/*
 * Callback that takes an n_2 composer and a boxed int and re-runs one of two ProxyFilterMapper
 * paths for the captured tab, using the captured dirty mask.
 */
package app.browse;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.navigation.AppTab;

import i1.e_2;

import i1.n_2;

public final class ScreenUpdater implements Function2 {
    public final int $id;
    public final AppTab $state;
    public final int $$dirty;
    public final ProxyFilterMapper $mapper;

    public ScreenUpdater(ProxyFilterMapper proxyFilterMapper, AppTab appTab, int dirty, int id) {
        this.$id = id;
        this.$mapper = proxyFilterMapper;
        this.$state = appTab;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.$id;
        n_2 composer = (n_2) p1;
        Integer changed = (Integer) p2;
        switch (id) {
            case 0:
                // Id 0 passes the boxed changed value through as it is.
                return ProxyFilterMapper.updateScreen(this.$mapper, this.$state, this.$$dirty, composer, changed);
            default:
                changed.intValue();
                // Other ids unbox the argument, so a null fails here. They then pass the dirty
                // mask with its lowest bit set, through e_2.M, to updateLayout.
                this.$mapper.updateLayout(this.$state, composer, e_2.M(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
