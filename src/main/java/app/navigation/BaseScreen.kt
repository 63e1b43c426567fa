/*
 * Screen base whose key is set to a unique key at construction and cannot be overridden.
 */
package app.navigation

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey

abstract class BaseScreen : Screen {
    final override val key: ScreenKey = uniqueScreenKey
}
