/*
 * Screen-level UI helpers, mainly a mapping from a Throwable to a user-facing message.
 * errorMessage tests exception types in order: HTTP errors use a resource string that includes the
 * status code. Connection and timeout errors get a fixed busy-server text. Unknown-host errors are
 * treated as a busy server if the active network has any transport, and as offline otherwise. For
 * any other type, messages that isNetworkErrorMessage recognises collapse into the busy-server
 * text; otherwise the class name is shown, prefixed to the message for non-generic types.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import android.content.res.Resources
import android.net.NetworkCapabilities
import android.os.Build
import app.i18n.MR
import cafe.adriel.voyager.core.screen.Screen
import com.tiegoo.xyy1.R
import eu.kanade.tachiyomi.network.HttpErrorException
import eu.kanade.tachiyomi.source.NoResultsException
import eu.kanade.tachiyomi.source.SourceNotInstalledException
import eu.kanade.tachiyomi.util.system.connectivityManager
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

/** Composable lambda that renders the content of a screen. */
@JvmField
val screenContentLambda: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { it.Content() }

/**
 * The lazy-scope modifier: the item animates its placement.
 */
fun itemModifier(scope: LazyItemScope): Modifier = with(scope) { Modifier.animateItem() }

/**
 * The first matching branch wins, so the order of the type checks decides which text a given
 * exception gets.
 */
fun Context.errorMessage(e: Throwable): String {
    return when {
        e is HttpErrorException ->
            getString(MR.strings.exception_http.resourceId, e.code)
        // Both exception types share the fixed busy-server text without any resource lookup.
        e is ConnectException || e is SocketTimeoutException ->
            "服务器繁忙请稍后重试"
        e is UnknownHostException -> {
            // If there is no active network, or no capabilities are reported for it, control falls
            // through to the offline string below.
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    // With any transport available the server is treated as busy.
                    val maxTransport =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) NetworkCapabilities.TRANSPORT_LOWPAN
                        else NetworkCapabilities.TRANSPORT_WIFI_AWARE
                    // Transport ids from 0 up to maxTransport are probed one at a time, and the
                    // first one present returns the busy-server text; for example, a device on
                    // Wi-Fi only returns at TRANSPORT_WIFI.
                    for (transport in 0..maxTransport) {
                        if (capabilities.hasTransport(transport)) return "服务器繁忙请稍后重试"
                    }
                }
            }
            getString(MR.strings.exception_offline.resourceId)
        }
        e is NoResultsException ->
            getString(MR.strings.no_results_found.resourceId)
        e is SourceNotInstalledException ->
            getString(MR.strings.source_not_installed.resourceId)
        else -> {
            val className = e::class.simpleName
            // Only these exact simple names count as generic, so subclasses with other names take
            // the prefixed branch below.
            val isGeneric = className == "Exception" || className == "IOException"

            if (isGeneric) {
                val msg = e.message
                if (msg != null) {
                    if (isNetworkErrorMessage(msg)) "服务器繁忙请稍后重试" else msg
                } else {
                    // A null simple name, as for anonymous classes, yields an empty string.
                    className ?: ""
                }
            } else {
                val msg = e.message
                if (msg != null) {
                    // For example, an IllegalStateException with message "bad state" gives
                    // "IllegalStateException: bad state", while a message containing "timed out"
                    // gives the busy-server text.
                    val userMessage = if (isNetworkErrorMessage(msg)) "服务器繁忙请稍后重试"
                    else "$className: $msg"
                    userMessage
                } else {
                    className ?: ""
                }
            }
        }
    }
}

fun isNetworkErrorMessage(msg: String): Boolean {
    // Lowercasing with Locale.ROOT makes the checks case-insensitive regardless of device locale,
    // so "Connection Refused" still matches.
    val lower = msg.lowercase(Locale.ROOT)
    return lower.contains("failed to connect") ||
        lower.contains("unable to connect") ||
        lower.contains("connection refused") ||
        lower.contains("unable to resolve host") ||
        lower.contains("timeout") ||
        lower.contains("timed out")
}

@Composable
fun isTabletScreen(): Boolean {
    val config = LocalConfiguration.current
    val density = config.smallestScreenWidthDp
    // smallestScreenWidthDp does not change with orientation, so a device at 720dp or more counts
    // as a tablet in both portrait and landscape.
    return density >= 720
}

/** 封面加载失败时的占位图 Painter (缓存) */
@Composable
fun coverErrorPainter(): Painter {
    val context = LocalContext.current
    // The bitmap is rebuilt only when the resource id changes, so the decode runs once per
    // composition slot.
    return remember(R.drawable.cover_error) {
        // A missing drawable raises Resources.NotFoundException rather than returning a
        // placeholder.
        val drawable = context.getDrawable(R.drawable.cover_error)
            ?: throw Resources.NotFoundException()
        BitmapPainter(drawable.toBitmap().asImageBitmap())
    }
}
