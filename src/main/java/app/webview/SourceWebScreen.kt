/*
 * Hosts a web page for a source. SourceWebScreen builds a SourceWebScreenModel from the optional
 * source id. It then hands the URL, that model's headers and its cookie clearing to WebViewScreen.
 * The web view reports page titles back through onSetTitle, and this screen stores them and
 * returns them from getTitle.
 */
package app.webview

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.navigation.BaseScreen
import app.navigation.ScreenTitle
import app.ui.helpers.WebViewScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eu.kanade.tachiyomi.util.system.createBrowserIntent
import eu.kanade.tachiyomi.util.system.toast

class SourceWebScreen(
    private val url: String,
    private val initialTitle: String? = null,
    private val sourceId: Long? = null,
) : BaseScreen(), ScreenTitle {

    /**
     * This is a plain field rather than Compose state, so changing it does not recompose. getTitle
     * returns the last reported title, or null until one arrives.
     */
    private var title: String? = null

    override fun getTitle(): String? = title

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val model = rememberScreenModel { SourceWebScreenModel(sourceId = sourceId) }
        WebViewScreen(
            onNavigateUp = { navigator.pop() },
            initialTitle = initialTitle,
            url = url,
            onOpenInBrowser = {
                try {
                    // Starting the browser intent can throw, for example when no app can handle
                    // it. In that case the exception message is shown as a toast instead.
                    context.startActivity(context.createBrowserIntent(Uri.parse(it)))
                } catch (e: Exception) {
                    context.toast(e.message)
                }
            },
            onClearCookies = model::clearCookies,
            headers = model.headers,
            onSetTitle = { newTitle ->
                title = newTitle
            },
        )
    }
}
