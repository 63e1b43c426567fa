/*
 * Deferred call that captures a tab, a tab navigator, a navigator and a coroutine scope. On invoke
 * it hands them to ProxyFilterMapper, choosing openTab or closeTab by the id given at
 * construction.
 */
package app.browse;

import cafe.adriel.voyager.navigator.Navigator;

import cafe.adriel.voyager.navigator.tab.TabNavigator;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.AppTab;

public final class DeferredTabAction implements Function0 {
    public final int $id;
    public final CoroutineScope $scope;
    public final AppTab $state;
    public final TabNavigator $tabNavigator;
    public final boolean $flag;
    public final Navigator $navigator;

    public DeferredTabAction(boolean flag, TabNavigator tabNavigator, AppTab appTab, CoroutineScope contextScope, Navigator navigator, int id) {
        this.$id = id;
        this.$flag = flag;
        this.$tabNavigator = tabNavigator;
        this.$state = appTab;
        this.$scope = contextScope;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Only id 0 opens; every other id, negative ones included, falls to closeTab, and the
        // mapper's return value is passed back unchanged.
        switch (this.$id) {
            case 0:
                return ProxyFilterMapper.openTab(this.$flag, this.$tabNavigator, this.$state, this.$scope, this.$navigator);
            default:
                return ProxyFilterMapper.closeTab(this.$flag, this.$tabNavigator, this.$state, this.$scope, this.$navigator);
        }
    }
}
