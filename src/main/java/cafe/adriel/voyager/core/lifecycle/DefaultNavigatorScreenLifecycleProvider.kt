/*
 * Gives each screen exactly one lifecycle content provider: a one-element list holding the
 * AndroidScreenLifecycleOwner obtained for that screen.
 */
package cafe.adriel.voyager.core.lifecycle

import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner
import cafe.adriel.voyager.core.screen.Screen

/**
 * Default implementation for [NavigatorScreenLifecycleProvider].
 */
public class DefaultNavigatorScreenLifecycleProvider : NavigatorScreenLifecycleProvider {
    override fun provide(screen: Screen): List<ScreenLifecycleContentProvider> = listOf(
        AndroidScreenLifecycleOwner.get(screen),
    )
}
