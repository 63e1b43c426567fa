/*
 * Shows a web page below an app bar in a Scaffold. The page state, the navigator and the
 * current-URL holder are created once here and handed to both the bar and the body, so both work
 * on the same page and the same headers.
 */
package app.ui.helpers

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.kevinnzou.web.rememberWebViewNavigator
import com.kevinnzou.web.rememberWebViewState
import webview.WebViewAppBar
import webview.WebViewBody
import webview.WebViewScreenClient

/** A web page with its bar (as Banner's WebViewScreenContent draws it); [onSetTitle] hears the page's title. */
@Composable
fun WebViewScreen(
    onNavigateUp: () -> Unit,
    initialTitle: String?,
    url: String,
    onOpenInBrowser: (String) -> Unit,
    onClearCookies: (String) -> Unit,
    headers: Map<String, String>,
    onSetTitle: (String) -> Unit,
) {
    val state = rememberWebViewState(url, headers)
    val navigator = rememberWebViewNavigator()
    val currentUrl = remember { mutableStateOf(url) }
    val webClient = remember { WebViewScreenClient({}, currentUrl, headers) }
    // Keyed on the page title, so it runs again each time the title changes; a null title is
    // skipped, so [onSetTitle] only ever receives a real title.
    LaunchedEffect(state.pageTitle) { state.pageTitle?.let(onSetTitle) }
    Scaffold(
        topBar = { WebViewAppBar(state, initialTitle, onNavigateUp, currentUrl, navigator, onOpenInBrowser, onClearCookies) },
        content = { WebViewBody(state, navigator, headers, webClient, it) },
    )
}
