/*
 * Shows a payment page in an embedded web view as a Voyager screen, with a top bar whose close
 * button reports an unfinished payment to the caller and leaves the screen. Content builds the web
 * view state from paymentUrl and hands remembered title and loading holders to
 * PaymentWebViewClient, which updates them as pages start and finish. The progress bar reads the
 * library's own loading state rather than those holders. Web view settings are applied in
 * onCreated, when the view is created.
 */
package app.payment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui2.AppBarComponents.AppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.LoadingState
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberWebViewNavigator
import com.kevinnzou.web.rememberWebViewState
import eu.kanade.tachiyomi.util.system.setDefaultSettings
import com.tiegoo.xyy1.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import app.components.AppScaffold

/**
 * As a data class, equality and hashing include onPaymentComplete, so two screens with the same
 * URL but different callback lambdas compare unequal.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class PaymentWebViewScreen(
    val paymentUrl: String,
    val orderId: String? = null,
    val onPaymentComplete: ((Boolean) -> Unit)? = null,
) : Screen {

    /**
     * The lint warning is suppressed because JavaScript is switched on when the web view is
     * created.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val scope = rememberCoroutineScope()

        val webViewState = rememberWebViewState(url = paymentUrl)
        val webNavigator = rememberWebViewNavigator()
        // Starts as the payment URL and is replaced by the URL of each page that starts loading.
        val title = remember { mutableStateOf(paymentUrl) }
        val isLoading = remember { mutableStateOf(false) }
        // With no keys, the client is built once and keeps the first navigator, scope and state
        // holders it was given, even if later recompositions supply different ones.
        val webViewClient = remember {
            PaymentWebViewClient(this, navigator, scope, title, isLoading)
        }

        AppScaffold(
            topBar = {
                Box {
                    Column {
                        // Closing calls the callback with false before popping, so leaving through
                        // the bar always counts as not completed.
                        AppBar(
                            title = stringResource(R.string.payment_webview_title),
                            subtitle = orderId?.let { "\u8ba2\u5355\u53f7: $it" },
                            navigateUp = {
                                onPaymentComplete?.invoke(false)
                                navigator.pop()
                            },
                            navigationIcon = Icons.Outlined.Close,
                        )
                    }

                    // Loading progress indicator
                    val loadingState = webViewState.loadingState
                    // Initializing shows an empty bar at 0, and Loading shows its fraction, so
                    // progress 0.4 fills 40% of the width. Any other state hides the bar.
                    if (loadingState is LoadingState.Initializing || loadingState is LoadingState.Loading) {
                        LinearProgressIndicator(
                            progress = { (loadingState as? LoadingState.Loading)?.progress ?: 0f },
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                        )
                    }
                }
            },
            content = { contentPadding ->
                WebView(
                    state = webViewState,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    captureBackPresses = false,
                    navigator = webNavigator,
                    onCreated = { webView ->
                        webView.setDefaultSettings()
                        webView.settings.apply {
                            // Set after setDefaultSettings, so these values win over anything that
                            // call configured.
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            // Appends a suffix to the existing agent string, so the standard
                            // browser identity is kept and the suffix is added after it.
                            setUserAgentString(userAgentString + " MangaReader/Android")
                        }
                    },
                    client = webViewClient,
                )
            },
        )
    }

    // Reports the payment outcome to the caller and leaves the screen
    private fun handlePaymentResult(success: Boolean, navigator: Navigator, scope: CoroutineScope) {
        // The scope comes from rememberCoroutineScope, so if the screen has already left
        // composition the scope is cancelled and neither the callback nor the pop runs.
        scope.launch {
            onPaymentComplete?.invoke(success)
            navigator.pop()
        }
    }
}

/**
 * Extends the library client so the library keeps its own state while also mirroring page start
 * and finish into the screen's holders.
 */
private class PaymentWebViewClient(
    private val screen: PaymentWebViewScreen,
    private val appNavigator: Navigator,
    private val scope: CoroutineScope,
    private val title: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
) : AccompanistWebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        // The super call comes first so the library's loading state is updated before the extra
        // holders.
        super.onPageStarted(view, url, favicon)
        isLoading.value = true
        // A null URL leaves the previous title in place.
        url?.let { title.value = it }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Cleared on every finished page, so a redirect chain toggles the flag once per page.
        isLoading.value = false
    }
}
