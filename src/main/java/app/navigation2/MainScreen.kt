/*
 * Builds a search screen with a single-line field in the top app bar, which takes focus when the
 * screen opens and whose text is passed as the query to SearchResultList below. Focus leaves the
 * field when the list starts scrolling, or when Enter or the search action is pressed. The
 * keyboard is hidden when the screen leaves composition. Choosing a result stores its highlightKey
 * on SearchableScreen, then either pops back or replaces this screen with the result's screen.
 */
package app.navigation2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import app.components.AppScaffold
import app.navigation.BaseScreen
import app.ui.SearchFieldDecorator
import app.util.runOnEnterKeyPressed
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * Screen with a search field in the top bar and the matching results below it.
 */
class MainScreen : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Get the Navigator
        val navigator = LocalNavigator.currentOrThrow
        // Nullable because no software keyboard controller may be available, so its only use is a
        // safe call.
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // Remembered so one requester stays attached to the field across recompositions; a new
        // instance each time would also relaunch the focus effect keyed on it.
        val focusRequester = remember { FocusRequester() }

        // Get the list state
        val listState = rememberLazyListState()

        // Keyed on Unit, so it is set up once; onDispose runs when the screen leaves composition
        // and hides any keyboard the field opened.
        DisposableEffect(Unit) {
            onDispose {
                keyboardController?.hide()
            }
        }

        // Drop the focus from the search field once the list is scrolled
        LaunchedEffect(listState.isScrollInProgress) {
            // The effect restarts on every change of isScrollInProgress; this check makes it act
            // only when a scroll starts, not when it stops.
            if (listState.isScrollInProgress) {
                focusManager.clearFocus()
            }
        }

        // The key is the remembered requester, so this runs once on first composition and the
        // field is focused as soon as the screen shows.
        LaunchedEffect(focusRequester) {
            focusRequester.requestFocus()
        }

        // Holds the query text, which the field edits, the clear button empties, and
        // SearchResultList reads on each recomposition.
        val searchState = rememberTextFieldState()

        // In onItemClick, size - 2 is the entry just below this screen: with stack [Settings,
        // Main] and a result whose screen equals Settings, index 0 matches and the navigator pops;
        // with a stack of one, getOrNull(-1) gives null, so Main is replaced.
        AppScaffold(
            topBar = {
                Column {
                    // The title slot carries the search field instead of plain text, with a back
                    // arrow on the left and a clear button on the right.
                    TopAppBar(
                        title = {
                            BasicTextField(
                                state = searchState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .runOnEnterKeyPressed(focusManager::clearFocus),
                                textStyle = MaterialTheme.typography.bodyLarge
                                    .copy(color = MaterialTheme.colorScheme.onSurface),
                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                                onKeyboardAction = { focusManager.clearFocus() },
                                lineLimits = TextFieldLineLimits.SingleLine,
                                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                                decorator = SearchFieldDecorator(searchState),
                            )
                        },
                        navigationIcon = {
                            val canPop = remember { navigator.canPop }
                            if (canPop) {
                                // canPop was remembered on first composition of this slot, so the
                                // arrow does not appear or vanish if the stack changes later.
                                IconButton(onClick = navigator::pop) {
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                                        contentDescription = null,
                                    )
                                }
                            }
                        },
                        actions = {
                            if (searchState.text.isNotEmpty()) {
                                // Shown only while the field has text; clearing it also empties
                                // the query passed to the results list.
                                IconButton(onClick = { searchState.clearText() }) {
                                    Icon(
                                        imageVector = Icons.Outlined.Close,
                                        contentDescription = null,
                                    )
                                }
                            }
                        },
                    )
                    // The divider is inside the topBar column, so it belongs to the top bar area
                    // and not to the scrolling results.
                    HorizontalDivider()
                }
            },
        ) { contentPadding ->
            SearchResultList(
                query = searchState.text.toString(),
                listState = listState,
                contentPadding = contentPadding,
                onItemClick = { result ->
                    SearchableScreen.highlightKey = result.highlightKey
                    // An entry of the settings screen below this one goes back to it, so the stack
                    // never holds that screen twice.
                    if (navigator.items.getOrNull(navigator.size - 2) == result.screen) navigator.pop() else navigator.replace(result.screen)
                },
            )
        }
    }
}
