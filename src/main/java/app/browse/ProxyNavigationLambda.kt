/*
 * Suspending callable that hands the navigator to the tab's onEnter.
 */
package app.browse

import app.navigation.AppTab
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope

private class ProxyNavigationLambda(
    private val service: AppTab,
    private val navigator: Navigator,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        service.onEnter(navigator)
    }
}
