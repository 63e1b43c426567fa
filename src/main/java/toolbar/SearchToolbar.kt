/*
 * The query is hoisted: the field shows searchQuery and reports each edit through
 * onChangeSearchQuery, keeping no text of its own. Three remembered values follow focus: whether
 * to focus on open, whether the field is focused, and whether the keyboard came up. These are
 * shared by HideCoroutine, AutoHideCoroutine and ValueChangeHandler. Actions passed in are placed
 * after the close button.
 */
package toolbar

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import app.scrollbar.AutoHideCoroutine
import app.scrollbar.HideCoroutine
import app.scrollbar.ValueChangeHandler

/**
 * A top bar whose title is a search field: [titleContent] shows while the field is empty, the keyboard's search key
 * calls [onSearch], the close button clears the query or, when it is empty, calls [onClickCloseSearch]. A search that
 * opens empty gives the field the focus once (the first commit's HideCoroutine), so the keyboard comes up for it; the
 * field lets go of the focus when the keyboard that came up for it is hidden (AutoHideCoroutine, with
 * ValueChangeHandler following the field's focus).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun SearchToolbar(
    searchQuery: String,
    onChangeSearchQuery: (String) -> Unit,
    titleContent: @Composable () -> Unit = {},
    navigateUp: () -> Unit,
    onSearch: (String) -> Unit,
    onClickCloseSearch: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // One remembered instance serves both the field's modifier and the opening effect.
    val focusRequester = remember { FocusRequester() }
    // Decided from the query at first composition, and kept across recreation by rememberSaveable.
    val focusOnOpen = rememberSaveable { mutableStateOf(searchQuery.isEmpty()) }
    // The key never changes, so this runs once each time the toolbar enters composition, in the
    // effect's scope.
    LaunchedEffect(focusRequester) { HideCoroutine(focusRequester, focusOnOpen)(this) }
    // Compared with true by equality, so only a Boolean true counts as focused.
    val focused = remember { mutableStateOf<Any?>(false) }
    // Shared by the focus handler and the keyboard effect.
    val keyboardShown = remember { mutableStateOf(false) }
    // Outside focus, the keyboard effect leaves composition and is cancelled.
    if (focused.value == true) {
        val imeVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        // Keyed on visibility, so each show or hide cancels the previous run and starts a new one.
        LaunchedEffect(imeVisible) { AutoHideCoroutine(imeVisible, focusManager, null, keyboardShown)(this) }
    }
    TopAppBar(
        title = {
            TextField(
                value = searchQuery,
                modifier = Modifier.focusRequester(focusRequester).onFocusChanged(ValueChangeHandler(focused, keyboardShown, 0)),
                onValueChange = onChangeSearchQuery,
                placeholder = titleContent,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(searchQuery) }),
            )
        },
        navigationIcon = {
            IconButton(onClick = navigateUp) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null) }
        },
        actions = {
            IconButton(onClick = { if (searchQuery.isEmpty()) onClickCloseSearch() else onChangeSearchQuery("") }) {
                // With text, a tap clears the query; a second tap, on the empty query, calls
                // onClickCloseSearch.
                Icon(Icons.Outlined.Close, contentDescription = null)
            }
            actions()
        },
        scrollBehavior = scrollBehavior,
    )
}
