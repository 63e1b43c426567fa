package webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui2.AppBarComponents.AppBar
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.LoadingState
import com.kevinnzou.web.WebView
import com.kevinnzou.web.WebViewNavigator
import com.kevinnzou.web.WebViewState
import eu.kanade.tachiyomi.util.system.setDefaultSettings

/** The web view's client: each page started is the current URL, and links open with the source's headers. */
class WebViewScreenClient(
    private val onUrlChange: (String) -> Unit,
    private val currentUrl: MutableState<String>,
    private val headers: Map<String, String>,
) : AccompanistWebViewClient() {
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        url?.let { currentUrl.value = it; onUrlChange(it) }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let { view?.loadUrl(it.url.toString(), headers) }
        return true
    }
}

/** The web view's bar: the page title (else the initial one) over the URL, back, reload, open in the browser, clear cookies. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun WebViewAppBar(
    state: WebViewState,
    initialTitle: String?,
    onNavigateUp: () -> Unit,
    currentUrl: MutableState<String>,
    navigator: WebViewNavigator,
    onShare: (String) -> Unit,
    onClearCookies: (String) -> Unit,
) {
    Column {
        AppBar(
            title = state.pageTitle ?: initialTitle,
            subtitle = currentUrl.value,
            navigateUp = onNavigateUp,
            navigationIcon = Icons.Default.Close,
            actions = {
                IconButton(onClick = { if (navigator.canGoBack) navigator.navigateBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "后退") }
                IconButton(onClick = { navigator.reload() }) { Icon(Icons.Outlined.Refresh, "刷新") }
                TextButton(onClick = { onShare(currentUrl.value) }) { Text("浏览器") }
                TextButton(onClick = { onClearCookies(currentUrl.value) }) { Text("清除 Cookie") }
            },
        )
        (state.loadingState as? LoadingState.Loading)?.let { LinearProgressIndicator(progress = { it.progress }) }
    }
}

/** The page itself, loaded with the source's headers. */
@Composable
fun WebViewBody(
    state: WebViewState,
    navigator: WebViewNavigator,
    headers: Map<String, String>,
    webClient: WebViewScreenClient,
    contentPadding: PaddingValues,
) {
    WebView(
        state = state,
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        navigator = navigator,
        onCreated = { it.setDefaultSettings() },
        client = webClient,
    )
}
