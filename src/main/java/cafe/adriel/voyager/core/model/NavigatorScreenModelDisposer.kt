/*
 * Clears a navigator's screen models: when onDispose is called with a navigator, ScreenModelStore
 * drops everything stored under that navigator's key.
 */
package cafe.adriel.voyager.core.model

import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.lifecycle.NavigatorDisposable

@InternalVoyagerApi
public object NavigatorScreenModelDisposer : NavigatorDisposable {
    override fun onDispose(navigator: Navigator) {
        ScreenModelStore.onDisposeNavigator(navigator.key)
    }
}
