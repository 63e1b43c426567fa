/*
 * Hosts the app's home screen as a singleton screen. A TabNavigator starts on the main page, and a
 * Scaffold draws the current tab above a bottom NavigationBar. Each bar item selects or reselects
 * its tab through DeferredTabAction, and draws its label and icon through PairDispatcher kinds.
 * The bar's visibility is a remembered Boolean that a collector, started once per composition,
 * updates from values sent through updateFilter.
 */
package app.browse

import accountprofile.AccountProfileTab
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.community.CommunityTab
import app.home.MainPageTab
import app.library.LibraryTab
import app.navigation.AppTab
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import welfare.WelfareTab

/**
 * The home screen: the tabs with their bar at the bottom. The main page is shown at start.
 */
object ProxyFilterMapper : Screen {

    /** The tabs in bar order, as each tab's options index places it. */
    internal fun tabs(): List<AppTab> = listOf(LibraryTab, MainPageTab, WelfareTab, CommunityTab, AccountProfileTab)

    /** Shows and hides of the tab bar, which the screen's [ReceiveFlowCollector] takes. */
    private val filterChannel = Channel<Boolean>()

    /**
     * Exposes the private channel to other code in the module.
     */
    internal fun filterChannel(): Channel<Boolean> = filterChannel

    /** Shows or hides the tab bar (the shelf hides it while it loads). */
    suspend fun updateFilter(show: Boolean) {
        // Channel() with no capacity is a rendezvous channel. This call therefore suspends until
        // the collector receives the value, and keeps waiting while no collector runs.
        filterChannel.send(show)
    }

    @Composable
    override fun Content() {
        // Read here, outside TabNavigator, so it is the navigator that shows this screen; it is
        // handed down to every tab.
        val navigator = LocalNavigator.currentOrThrow
        TabNavigator(tab = MainPageTab) { tabNavigator ->
            renderTabs(navigator, tabNavigator)
        }
    }

    @Composable
    fun renderTabs(navigator: Navigator, tabNavigator: TabNavigator) {
        // One scope serves all bar clicks. It is tied to this composition, so the jobs it launched
        // for tabs are cancelled when the home screen leaves composition.
        val scope = rememberCoroutineScope()
        // Starts true, so the bar shows until told otherwise. Because it is remembered, it returns
        // to true only when this composable leaves composition and enters it again.
        val showBar = remember { mutableStateOf(true) }
        // Keyed on Unit, so the collector starts once and keeps running while this composable
        // stays in composition, not once per recomposition.
        LaunchedEffect(Unit) { ReceiveFlowCollector()(showBar) }
        Scaffold(
            bottomBar = {
                if (showBar.value) {
                    // When showBar is false the bottom slot is empty and the Scaffold's bottom
                    // padding drops, so the tab content grows into that space.
                    NavigationBar {
                        tabs().forEach { tab -> renderTab(tab, tabNavigator, scope, navigator) }
                    }
                }
            },
        ) { padding -> tabContent(tabNavigator, padding, navigator) }
    }

    /** The current tab, which pushes its screens on the root navigator, over the home screen. */
    @Composable
    fun tabContent(tabNavigator: TabNavigator, padding: PaddingValues, navigator: Navigator) {
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Providing LocalNavigator again here makes LocalNavigator.current inside a tab the
            // navigator that Content read.
            CompositionLocalProvider(LocalNavigator provides navigator) { CurrentTab() }
        }
    }

    @Composable
    private fun RowScope.renderTab(tab: AppTab, tabNavigator: TabNavigator, scope: CoroutineScope, navigator: Navigator) {
        // Tabs are compared by key, not by instance.
        val selected = tabNavigator.current.key == tab.key
        NavigationBarItem(
            selected = selected,
            onClick = { DeferredTabAction(selected, tabNavigator, tab, scope, navigator, 0).invoke() },
            icon = PairDispatcher(tab, 1) as @Composable () -> Unit,
            label = PairDispatcher(tab, 0) as @Composable () -> Unit,
        )
    }

    /** A tab's label in the bar ([PairDispatcher] kind 0). */
    @JvmStatic
    @JvmName("renderTitle")
    @Composable
    internal fun renderTitle(tab: AppTab): Any {
        Text(tab.options.title)
        // Returns Unit typed as Any, the same return type as renderBody, renderFooter and
        // renderActions.
        return Unit
    }

    /** A tab's icon in the bar ([PairDispatcher] kind 1): the tabs draw their own selected and unselected art, so it is shown untinted. */
    @JvmStatic
    @JvmName("renderBody")
    @Composable
    internal fun renderBody(tab: AppTab): Any {
        val options = tab.options
        // A tab with no icon leaves the slot empty. When there is an icon, the title serves as its
        // content description.
        options.icon?.let {
            Icon(painter = it, contentDescription = options.title, modifier = Modifier.size(24.dp), tint = Color.Unspecified)
        }
        return Unit
    }

    /** [PairDispatcher] kind 2: a second tab bar's label, the same as [renderTitle] (this screen has one bar). */
    @JvmStatic
    @JvmName("renderFooter")
    @Composable
    internal fun renderFooter(tab: AppTab): Any = renderTitle(tab)

    /** [PairDispatcher] kind 3: a second tab bar's icon, the same as [renderBody]. */
    @JvmStatic
    @JvmName("renderActions")
    @Composable
    internal fun renderActions(tab: AppTab): Any = renderBody(tab)

    /** A click on a tab: shows it, or tells the tab it was chosen again when it is already shown. */
    @JvmStatic
    @JvmName("openTab")
    internal fun openTab(selected: Boolean, tabNavigator: TabNavigator, tab: AppTab, scope: CoroutineScope, navigator: Navigator): Job =
        if (selected) {
            // Reselecting leaves current unchanged and only launches the tab's onReselect.
            scope.launch { tab.onReselect(navigator) }
        } else {
            // current switches before onEnter is launched, so the bar and the content already show
            // the new tab when onEnter runs.
            tabNavigator.current = tab
            scope.launch { tab.onEnter(navigator) }
        }

    /** [DeferredTabAction]'s other kind: the same click, from a second tab bar (this screen has one). */
    @JvmStatic
    @JvmName("closeTab")
    internal fun closeTab(selected: Boolean, tabNavigator: TabNavigator, tab: AppTab, scope: CoroutineScope, navigator: Navigator): Job =
        openTab(selected, tabNavigator, tab, scope, navigator)
}
