/*
 * Builds a settings menu as a Voyager screen: a fixed list of entries, each with a title, optional
 * summary, icon and target screen, shown in a scrolling list under a pinned top bar with a search
 * action. Clicking an entry hands the navigator, the entry and the pane flag to
 * ScreenNavigationAction. The two-pane flag changes several things together: it shades the
 * background, highlights and scrolls to the entry whose screen class matches the navigator's first
 * screen, and makes navigateTo replace the whole stack instead of pushing. The top bar state is
 * shared between the scroll behavior and the selection effect.
 */
package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Sync
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material.icons.outlined.CollectionsBookmark
import androidx.compose.material.icons.automirrored.outlined.ChromeReaderMode
import androidx.compose.material.icons.outlined.GetApp
import androidx.compose.material.icons.outlined.Storage
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.ui2.AppBarComponents.AppBar
import app.ui2.AppBarAction
import app.ui2.AppBarComponents.AppBarActions
import kotlinx.collections.immutable.persistentListOf
import app.navigation.BaseScreen
import app.navigation.ScreenTransitions.forwardTransition
import app.i18n.compose.stringResource
import app.pool.AboutScreen
import app.i18n.MR.strings as Strings
import app.components.AppScaffold
import accountsettings.AccountSettingsScreen

object ScreenActions : BaseScreen() {

    /**
     * List order is display order, and the selection lookup in Content works on positions in this
     * list, so reordering entries also changes which index gets highlighted and scrolled to. Every
     * entry but the last supplies a summary resource; the last builds its summary text at
     * composition time instead.
     */
    private val menuItems = listOf(
        DialogState(
            title = Strings.app_name,
            summary = Strings.general_summary,
            icon = Icons.Outlined.Tune,
            screen = AccountSettingsScreen,
        ),
        DialogState(
            title = Strings.appearance_title,
            summary = Strings.general_summary,
            icon = Icons.Outlined.Palette,
            screen = AppearanceScreen,
        ),
        DialogState(
            title = Strings.library_title,
            summary = Strings.library_summary,
            icon = Icons.Outlined.CollectionsBookmark,
            screen = LibraryScreen,
        ),
        DialogState(
            title = Strings.reader_title,
            summary = Strings.reader_summary,
            icon = Icons.AutoMirrored.Outlined.ChromeReaderMode,
            screen = ReaderScreen,
        ),
        DialogState(
            title = Strings.downloads_title,
            summary = Strings.downloads_summary,
            icon = Icons.Outlined.GetApp,
            screen = DownloadsScreen,
        ),
        DialogState(
            title = Strings.sync_title,
            summary = Strings.sync_summary,
            icon = Icons.Outlined.Sync,
            screen = SyncScreen,
        ),
        DialogState(
            title = Strings.browse_title,
            summary = Strings.browse_summary,
            icon = Icons.Outlined.Explore,
            screen = BrowseScreen,
        ),
        DialogState(
            title = Strings.data_title,
            summary = Strings.data_summary,
            icon = Icons.Outlined.Storage,
            screen = DataScreen,
        ),
        DialogState(
            title = Strings.security_title,
            summary = Strings.security_summary,
            icon = Icons.Outlined.Security,
            screen = SecurityScreen,
        ),
        DialogState(
            title = Strings.advanced_title,
            summary = Strings.advanced_summary,
            icon = Icons.Outlined.Code,
            screen = AdvancedScreen,
        ),
        DialogState(
            title = Strings.about_title,
            formatSummary = { "${stringResource(Strings.app_name)} Stable 4.1.0" },
            icon = Icons.Outlined.Info,
            screen = AboutScreen,
        ),
    )

    @Composable
    override fun Content() {
        // The framework entry point always renders the single-pane form: no highlight, plain
        // surface color, and navigation by push.
        Content(twoPane = false)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(twoPane: Boolean) {
        val navigator = LocalNavigator.currentOrThrow
        // Its invoke becomes the top bar's up action, so that action runs whatever this holder
        // currently provides.
        val backPress = forwardTransition.currentOrThrow
        // Two-pane mode uses the lightness-adjusted surface from themeSurfaceColor, while single
        // pane uses the theme surface unchanged.
        val containerColor = if (twoPane) {
            themeSurfaceColor()
        } else {
            MaterialTheme.colorScheme.surface
        }
        // Kept outside the scaffold so that the same state feeds pinnedScrollBehavior and is also
        // written by the selection effect below.
        val topBarState = rememberTopAppBarState()

        AppScaffold(
            topBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topBarState),
            topBar = { scrollBehavior ->
                AppBar(
                    title = stringResource(Strings.settings_title),
                    navigateUp = backPress::invoke,
                    actions = {
                        AppBarActions(
                            persistentListOf(
                                AppBarAction(
                                    title = stringResource(Strings.action_search),
                                    icon = Icons.Outlined.Search,
                                    onClick = { navigateTo(navigator, MainScreen(), twoPane) },
                                ),
                            ),
                        )
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            containerColor = containerColor,
        ) { contentPadding ->
            val state = rememberLazyListState()
            // Stays null in single pane, so the comparison with each row index is always false and
            // no row is highlighted.
            val indexSelected = if (twoPane) {
                val index = menuItems.indexOfFirst {
                    // Matches by class rather than by instance, so a separately created screen of
                    // the same type still selects its entry. The navigator must hold at least one
                    // screen, since first throws on an empty list.
                    it.screen.javaClass == navigator.items.first().javaClass
                }
                // Keyed on Unit, so the scroll runs once when this content enters composition, not
                // each time the selection changes.
                LaunchedEffect(Unit) {
                    state.animateScrollToItem(index)
                    // Collapse the top bar when the selected entry is further down the list
                    if (index > 0) {
                        topBarState.heightOffset = topBarState.heightOffsetLimit
                    }
                }
                index
            } else {
                null
            }

            LazyColumn(
                state = state,
                contentPadding = contentPadding,
            ) {
                // Row keys come from each item's hash code, so the keys stay stable across
                // recompositions as long as the entries themselves are unchanged.
                itemsIndexed(
                    items = menuItems,
                    key = { _, item -> item.hashCode() },
                ) { index, item ->
                    val selected = indexSelected == index
                    // A summary resource takes precedence; only when it is absent is formatSummary
                    // called, and with neither present the value is null and the row is drawn
                    // without a supporting line.
                    val summary = item.summary?.let { stringResource(it) } ?: item.formatSummary?.invoke()
                    ListItem(
                        headlineContent = { Text(stringResource(item.title)) },
                        modifier = Modifier.clickable(onClick = ScreenNavigationAction(navigator, item, twoPane) as () -> Unit),
                        supportingContent = summary?.let { { Text(it) } },
                        leadingContent = { Icon(imageVector = item.icon, contentDescription = null) },
                        colors = ListItemDefaults.colors(
                            containerColor = if (selected) {
                                // The selected row stands out against the other rows, which have a
                                // transparent container and so show the scaffold's container
                                // color.
                                MaterialTheme.colorScheme.surfaceVariant
                            } else {
                                Color.Transparent
                            },
                        ),
                    )
                }
            }
        }
    }

    // Surface color shifted slightly in lightness: darker in dark theme, lighter otherwise
    @Composable
    private fun themeSurfaceColor(): Color {
        val surface = MaterialTheme.colorScheme.surface
        val dark = isSystemInDarkTheme()
        // Remembered and keyed on the surface color and the dark flag, so the HSL conversion is
        // repeated only when the theme changes.
        return remember(surface, dark) {
            val hsl = FloatArray(3)
            // Fills the array with hue, saturation and lightness; the lightness in slot 2 lies
            // between 0 and 1.
            ColorUtils.colorToHSL(surface.toArgb(), hsl)
            // For example, a dark surface with lightness 0.30 becomes 0.25, and a light surface at
            // 0.99 becomes 1.01, which is clamped to 1.0, so very light surfaces may not change at
            // all.
            hsl[2] = (if (dark) hsl[2] - 0.05f else hsl[2] + 0.02f).coerceIn(0f, 1f)
            Color.hsl(hsl[0], hsl[1], hsl[2])
        }
    }

    /**
     * Content passes its two-pane flag as replace, so in two-pane mode the chosen screen becomes
     * the only entry on the stack, while in single pane it is pushed and back returns to this
     * list.
     */
    fun navigateTo(navigator: Navigator, screen: Screen, replace: Boolean) {
        if (replace) {
            navigator.replaceAll(screen)
        } else {
            navigator.push(screen)
        }
    }

    /**
     * Goes back one screen (app/ui3/PaymentMethodAction's last kind returns this). The flag that
     * action holds changes nothing here.
     */
    @JvmStatic
    fun back(navigator: Navigator, flag: Boolean): Boolean = navigator.pop()
}
