/*
 * Returns a screen model scoped to a navigator. Before the lookup it registers
 * NavigatorScreenModelDisposer with NavigatorLifecycleStore once per navigator, so that removing
 * the navigator also clears its models.
 */
@file:JvmName("NavigatorScreenModelKt")

package cafe.adriel.voyager.core.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.lifecycle.NavigatorLifecycleStore

@Composable
public inline fun <reified T : ScreenModel> Navigator.rememberNavigatorScreenModel(
    key: String? = null,
    crossinline factory: () -> T,
): T {
    remember(this) {
        NavigatorLifecycleStore.get<NavigatorScreenModelDisposer>(this) {
            NavigatorScreenModelDisposer
        }
    }
    return ScreenModelStore.get(this, key, factory)
}
