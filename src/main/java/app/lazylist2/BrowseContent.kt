/*
 * Draws browse listings with Compose. ScreenBody puts an app bar over a loading screen, an empty
 * message, or the scrolling list that ScreenContent builds from a SettingsState's items.
 * MapContent draws a map's lists under clickable headers. Every click goes out through a callback
 * with the clicked string, so these functions keep no state. In Badge, BadgeText wraps material3's
 * Badge and Content forwards all its arguments unchanged to ScreenContent.
 */
package app.lazylist2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.components.EmptyScreen
import app.components.LoadingScreen
import app.i18n.MR
import app.style.SettingsState
import app.ui2.AppBarComponents.AppBar
import scrollbar.ScrollbarLazyColumn

/**
 * The browse listing composables that app/lazylist2's restart lambdas (ScreenBodyRenderer,
 * MapLongRenderer, NavigatorContentRenderer) replay, in their plainest working form: a screen with
 * an app bar over the listing of a [SettingsState], and a grouped listing of a map.
 */
object BrowseContent {
    /** The screen: an app bar (back with [onTenth]) over the loading, empty or listed state. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun ScreenBody(
        state: SettingsState, contentPadding: PaddingValues, title: String?,
        onFirst: (String) -> Unit, onSecond: (String) -> Unit, onThird: (String) -> Unit, onFourth: (String) -> Unit,
        onFifth: (String) -> Unit, onSixth: (String) -> Unit, onSeventh: (String) -> Unit,
        onEighth: () -> Unit, onNinth: () -> Unit, onTenth: () -> Unit,
    ) {
        // onTenth becomes the app bar's back action, and onFirst through onEighth are handed on to
        // ScreenContent.
        AppScaffold(topBar = { AppBar(title, navigateUp = onTenth) }) { padding ->
            val modifier = Modifier.padding(contentPadding).padding(padding)
            // isLoading is checked before isEmpty, so a state that is both shows the loading
            // screen. In the list branch, the outer contentPadding pads the Box while the
            // scaffold's padding becomes the list's content padding.
            when {
                state.isLoading -> LoadingScreen(modifier)
                // A null or empty title shows the fixed literal, and any other title shows the
                // localized no-results string.
                state.isEmpty -> if (title.isNullOrEmpty()) EmptyScreen("\u6682\u65e0\u5185\u5bb9", modifier) else EmptyScreen(MR.strings.no_results_found, modifier)
                else -> Box(Modifier.padding(contentPadding)) { ScreenContent(state, padding, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh, onEighth) }
            }
        }
    }

    /** The entries of [state], one a row: a click gives the entry to [onFirst], a long click to [onSecond]. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun ScreenContent(
        state: SettingsState, contentPadding: PaddingValues,
        onFirst: (String) -> Unit, onSecond: (String) -> Unit, onThird: (String) -> Unit, onFourth: (String) -> Unit,
        onFifth: (String) -> Unit, onSixth: (String) -> Unit, onSeventh: (String) -> Unit, onEighth: () -> Unit,
    ) {
        // Fills the available space, and contentPadding insets the first and last items rather
        // than shrinking the scroll area.
        ScrollbarLazyColumn(Modifier.fillMaxSize(), contentPadding = contentPadding) {
            // Items have no key, so rows are tracked by position; two equal strings give two rows,
            // and a click hands over the string, not its position.
            items(state.items) { item ->
                Text(
                    item,
                    Modifier.fillMaxWidth().combinedClickable(onLongClick = { onSecond(item) }) { onFirst(item) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }

    /**
     * [map]'s groups under their keys (a key that [secondMap] marks false is left out), each entry drawn by
     * [content]; a click on an entry gives it to [onFirst], a long click to [onSecond], a click on a key to
     * [onThird]. [name] is drawn above the groups.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    @JvmStatic
    fun MapContent(
        map: Map<String, List<String>>, secondMap: Map<String, Boolean>, name: String?, contentPadding: PaddingValues,
        content: @Composable (String) -> Unit, onFirst: (String) -> Unit, onSecond: (String) -> Unit,
        onThird: (String) -> Unit, id: Long? = null,
    ) {
        ScrollbarLazyColumn(Modifier.fillMaxSize(), contentPadding = contentPadding) {
            // The title row is added only when name is neither null nor empty.
            if (!name.isNullOrEmpty()) item { Text(name, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium) }
            // secondMap[it] != false keeps keys that are missing from secondMap or mapped to true,
            // and drops only those mapped to false; for example, secondMap {a=false} hides a but
            // keeps b. Groups follow the map's own iteration order.
            map.filterKeys { secondMap[it] != false }.forEach { (key, entries) ->
                item(key = "header-$key") {
                    // The header key stays unique because map keys are unique. A header takes only
                    // a plain click, which passes its key to onThird, and has no long click.
                    Text(key, Modifier.fillMaxWidth().combinedClickable { onThird(key) }.padding(16.dp, 8.dp),
                        style = MaterialTheme.typography.labelLarge)
                }
                // Entries have no lazy key; content draws each entry inside a padded Box, and the
                // whole Box takes clicks and long clicks.
                items(entries) { entry ->
                    Box(
                        Modifier.fillMaxWidth().combinedClickable(onLongClick = { onSecond(entry) }) { onFirst(entry) }
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    ) { content(entry) }
                }
            }
        }
    }
}

/** Badge.Content, as account's app/register/WrappedFunction2 replays it, is the listing [BrowseContent.ScreenContent]. */
object Badge {
    /** [text] in a small badge (app/ui/StringActionLambda's last kind). */
    @Composable
    @JvmStatic
    fun BadgeText(text: String, modifier: Modifier) = androidx.compose.material3.Badge(modifier) { Text(text) }

    /**
     * Takes the same parameters in the same order as ScreenContent and forwards them unchanged.
     */
    @Composable
    @JvmStatic
    fun Content(
        state: SettingsState, contentPadding: PaddingValues,
        onFirst: (String) -> Unit, onSecond: (String) -> Unit, onThird: (String) -> Unit, onFourth: (String) -> Unit,
        onFifth: (String) -> Unit, onSixth: (String) -> Unit, onSeventh: (String) -> Unit, onEighth: () -> Unit,
    ) = BrowseContent.ScreenContent(state, contentPadding, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh, onEighth)
}
