/*
 * Watches page loads in the payment web view and turns the first URL that looks like a success or
 * failure page into a single result. Each started URL is stored in currentUrl and then matched by
 * substring. The shared paymentCompleted flag stops later redirects from reporting again.
 * PaymentWebViewScreen.handleResult receives the outcome together with the navigator and scope.
 */
package app.payment

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.internal.ContextScope
import webview.BaseWebViewClient

class PaymentWebViewClient(
    private val screenModel: PaymentWebViewScreen,
    private val navigator: Navigator,
    private val coroutineScope: ContextScope,
    private val currentUrl: androidx.compose.runtime.MutableState<String?>,
    private val paymentCompleted: androidx.compose.runtime.MutableState<Boolean>
) : BaseWebViewClient() {
    
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        
        url?.let {
            currentUrl.value = it
            
            // Check for payment completion URLs
            when {
                // && binds tighter than ||, so "return_url" counts only with "status=1". Success
                // is tested first, so a URL like ".../done?status=0" still counts as success.
                it.contains("success") || it.contains("complete") || it.contains("done") ||
                it.contains("return_url") && it.contains("status=1") -> {
                    if (!paymentCompleted.value) {
                        // The flag is set before handleResult runs, so a page starting during the
                        // handling is ignored.
                        paymentCompleted.value = true
                        PaymentWebViewScreen.handleResult(
                            screenModel = screenModel,
                            success = true,
                            navigator = navigator,
                            coroutineScope = coroutineScope
                        )
                    }
                }
                it.contains("fail") || it.contains("cancel") || it.contains("error") ||
                it.contains("return_url") && it.contains("status=0") -> {
                    if (!paymentCompleted.value) {
                        paymentCompleted.value = true
                        PaymentWebViewScreen.handleResult(
                            screenModel = screenModel,
                            success = false,
                            navigator = navigator,
                            coroutineScope = coroutineScope
                        )
                    }
                }
            }
        }
    }
    
    /**
     * Returning false lets the WebView load every link itself, so detection happens only in
     * onPageStarted.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        return false
    }
}
