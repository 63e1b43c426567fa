/*
 * Backs the settings search. SearchableScreen builds a fixed list of account-settings entries,
 * SearchResultList filters that list by the query and shows the hits, and searchHighlightColors
 * flashes the entry a hit opened. SearchableScreen.highlightKey is the hand-off between them: once
 * it holds an entry's title, that entry's colours clear it on first composition and run the pulse,
 * so each opening highlights only once.
 */
package app.navigation2

import accountsettings.AccountSettingsScreen
import accountsettings.AccountSettingsViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.book.ui.highlightPulse
import app.components.EmptyScreen
import app.i18n.MR
import app.i18n.compose.stringResource
import cafe.adriel.voyager.core.screen.Screen
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** A settings entry found by the search: [screen] opens it, and there the entry titled [highlightKey] is highlighted. */
data class SearchResult(val title: String, val breadcrumbs: String, val highlightKey: String?, val screen: Screen)

/** The entries of the settings screen (accountsettings.AccountSettingsContent) that the settings search finds. */
object SearchableScreen {
    /** Set when a search result opens the settings screen; the entry with this title highlights itself once and clears it. */
    var highlightKey: String? = null

    /** Rows of the settings list under the app's name row ([appName]), with its login conditions: each opens that page. */
    fun results(isLoggedIn: Boolean, appName: String): List<SearchResult> {
        // Every hit shares the same breadcrumb, opens AccountSettingsScreen, and highlights by its
        // own title, so these titles must match the entries' titles exactly.
        fun here(title: String) = SearchResult(title, "设置 > $appName", title, AccountSettingsScreen)
        // Eight entries, or nine when logged in, since the logout row is added then.
        return listOf(
            here("重置密码"), here("翻页动画"), here("音量键翻页"), here("跳过已读章节"),
            here("深色主题"), here("自动购买"), here("清理缓存"), here("公告"),
        ) + if (isLoggedIn) listOf(here("退出登录")) else emptyList()
    }
}

/** The settings entries whose title or section contains [query]; nothing while it is blank. */
@Composable
fun SearchResultList(query: String, listState: LazyListState, contentPadding: PaddingValues, onItemClick: (SearchResult) -> Unit) {
    // Looked up once and kept across recompositions.
    val settings = remember { Injekt.get<AccountSettingsViewModel>() }
    // Collected so that a login change recomposes and rebuilds the results.
    val isLoggedIn = settings.state.collectAsState().value.isLoggedIn
    val appName = stringResource(MR.strings.app_name)
    // Recomputed only when the query or the login state changes.
    val results = remember(query, isLoggedIn) {
        val q = query.trim()
        // Matching ignores case on both fields. A query holding the app's name matches every entry
        // through its breadcrumb, and a blank or spaces-only query gives no results.
        if (q.isEmpty()) emptyList() else SearchableScreen.results(isLoggedIn, appName).filter { it.title.contains(q, true) || it.breadcrumbs.contains(q, true) }
    }
    // The empty message shows only for a real query with no hits; a blank query draws an empty
    // list instead.
    if (query.isNotBlank() && results.isEmpty()) {
        EmptyScreen("没有找到相关设置", Modifier.padding(contentPadding))
        return
    }
    LazyColumn(state = listState, contentPadding = contentPadding) {
        // Titles serve as the item keys, and LazyColumn rejects duplicate keys, so the titles must
        // stay distinct.
        items(results, key = { it.title }) { result ->
            ListItem(
                headlineContent = { Text(result.title) },
                supportingContent = { Text(result.breadcrumbs) },
                modifier = Modifier.clickable { onItemClick(result) },
            )
        }
    }
}

/** List colors of the settings entry titled [key]: highlighted for a second when a search result opened it. */
@Composable
fun searchHighlightColors(key: String): androidx.compose.material3.ListItemColors {
    // Kept per entry and remembered across recompositions.
    val highlighted = remember { mutableStateOf(false) }
    // Runs on first composition and again when key changes. highlightKey is cleared before the
    // pulse, so a later composition does not highlight again.
    LaunchedEffect(key) {
        if (SearchableScreen.highlightKey == key) {
            SearchableScreen.highlightKey = null
            highlightPulse(highlighted)
        }
    }
    // A surfaceVariant background while the pulse holds the flag, and default colours otherwise.
    return if (highlighted.value) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant) else ListItemDefaults.colors()
}
