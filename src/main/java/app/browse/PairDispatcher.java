/*
 * Two-argument callback that takes a Composer and a boxed int and renders one part of the captured
 * tab through ProxyFilterMapper, with the id deciding which part.
 */
package app.browse;

import kotlin.jvm.functions.Function2;

import app.navigation.AppTab;

import androidx.compose.runtime.Composer;

public final class PairDispatcher implements Function2 {
    public final int $id;
    public final AppTab $state;

    public PairDispatcher(AppTab appTab, int id) {
        this.$id = id;
        this.$state = appTab;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.$id;
        Composer composer = (Composer) composerArg;
        // The second argument must be an Integer; null or another type fails here, before any
        // rendering.
        int intValue = ((Integer) changedArg).intValue();
        switch (id) {
            case 0:
                return ProxyFilterMapper.renderTitle(this.$state, composer, intValue);
            case 1:
                return ProxyFilterMapper.renderBody(this.$state, composer, intValue);
            case 2:
                return ProxyFilterMapper.renderFooter(this.$state, composer, intValue);
            // Ids 0, 1 and 2 select title, body and footer; any other id renders the actions.
            default:
                return ProxyFilterMapper.renderActions(this.$state, composer, intValue);
        }
    }
}
