/*
 * Hosts a nested Voyager Navigator whose start screen is picked from an integer destination: 0, 1
 * and 2 map to AboutScreen, DataScreen and LibraryScreen, and any other value or null to a
 * layout-specific default. On phones the inner navigator is shown through animatedNavigationHost
 * with a back action supplied via the forwardTransition composition local. On tablets it is placed
 * in the content slot of a TwoPanelBox, padded by the horizontal system-bar insets. The outer
 * navigator from LocalNavigator is captured first so back can fall through to it.
 */
package navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import panel.TwoPanelBox
import app.pool.AboutScreen
import app.navigation2.DataScreen
import app.navigation2.LibraryScreen
import app.navigation2.ScreenActions
import accountsettings.AccountSettingsScreen
import app.navigation.BaseScreen
import app.navigation.ScreenTransitions.animatedNavigationHost
import app.navigation.ScreenTransitions.forwardTransition
import app.navigation.isTabletScreen

class NavigatorHostScreen(private val destination: Int? = null) : BaseScreen() {
    /**
     * Takes the raw value of a Destination, so both constructors select screens through the same
     * integer switch.
     */
    constructor(destination: Destination) : this(destination.value)

    @Composable
    override fun Content() {
        // Read here, outside the nested Navigator, so it refers to the enclosing navigator rather
        // than the new one.
        val parent = LocalNavigator.currentOrThrow

        // Phones get one nested stack with two-level back handling; tablets get the two-panel
        // layout below with AccountSettingsScreen as the default.
        if (!isTabletScreen()) {
            Navigator(
                screen = when (destination) {
                    0 -> AboutScreen
                    1 -> DataScreen
                    2 -> LibraryScreen
                    else -> ScreenActions
                }
            ) { navigator ->
                backHandlerContentImpl(
                    navigator = parent,
                    it = navigator
                )
            }
            return
        }

        Navigator(
            screen = when (destination) {
                0 -> AboutScreen
                1 -> DataScreen
                2 -> LibraryScreen
                else -> AccountSettingsScreen
            }
        ) { navigator ->
            rootContentImpl(
                navigator = parent,
                it = navigator
            )
        }
    }

    @Composable
    private fun twoPanelContentImpl(navigator: Navigator, scope: BoxScope) {
        animatedNavigationHost(navigator)
    }

    @Composable
    private fun navigatorContentImpl(navigator: Navigator) {
        animatedNavigationHost(navigator)
    }

    @Composable
    private fun twoPanelBackHandlerImpl(navigator: Navigator, scope: BoxScope) {
        CompositionLocalProvider(
            forwardTransition provides navigator::pop
        ) {
        }
    }

    @Composable
    private fun backHandlerContentImpl(
        navigator: Navigator,
        it: Navigator
    ) {
        // Pops the inner navigator first, then falls back to the parent one
        val backHandler: () -> Unit = remember(navigator, it) {
            {
                // With two screens on the inner stack, back pops to one; with one screen left
                // canPop is false, so the parent pops and this host screen leaves.
                if (it.canPop) {
                    it.pop()
                } else {
                    navigator.pop()
                }
            }
        }
        CompositionLocalProvider(forwardTransition provides backHandler) {
            navigatorContentImpl(navigator = it)
        }
    }

    @Composable
    private fun rootContentImpl(navigator: Navigator, it: Navigator) {
        // Only horizontal system-bar insets are applied and then consumed, so descendants don't
        // pad for them again.
        val insets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal)
        TwoPanelBox(
            { twoPanelBackHandlerImpl(navigator, this) },
            { twoPanelContentImpl(it, this) },
            Modifier.windowInsetsPadding(insets).consumeWindowInsets(insets),
            null
        )
    }
}
