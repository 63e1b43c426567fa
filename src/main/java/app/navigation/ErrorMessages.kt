package app.navigation

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.tiegoo.xyy1.R
import eu.kanade.tachiyomi.network.HttpErrorException
import eu.kanade.tachiyomi.util.system.connectivityManager
import i1.n_2
import i1.r_2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

/** Composable lambda that renders the content of a screen. */
@JvmField
val screenContentLambda: q1.m_2 = q1.m_2(PickerContentLambda(0), false, -345713788)

/**
 * The lazy-scope modifier is called with the value 2.
 */
fun itemModifier(scope: androidx.compose.foundation.lazy.a_2): u1.q_2 {
    return androidx.compose.foundation.lazy.a_2.b(scope, 2)
}

fun Context.errorMessage(e: Throwable): String {
    return when {
        e is HttpErrorException ->
            b1.d_2.P(this, qp.a_2.Cb, e.code)
        e is ConnectException || e is SocketTimeoutException ->
            "服务器繁忙请稍后重试"
        e is UnknownHostException -> {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    // With any transport available the server is treated as busy.
                    val maxTransport = if (Build.VERSION.SDK_INT >= 27) 6 else 5
                    for (transport in 0..maxTransport) {
                        // Having any transport means the device has a network, so a failed lookup
                        // is reported as the server being busy instead of as being offline.
                        if (capabilities.hasTransport(transport)) return "服务器繁忙请稍后重试"
                    }
                }
            }
            // The offline message is reached only when there is no active network, no
            // capabilities, or no known transport.
            b1.d_2.O(this, qp.a_2.Bb)
        }
        e is xn.e_2 ->
            b1.d_2.O(this, qp.a_2.d4)
        e is bp.h_2 ->
            b1.d_2.O(this, qp.a_2.V5)
        else -> {
            val className = e::class.simpleName
            // For the plain Exception and IOException classes, the class name adds nothing, so
            // only the message is shown.
            val isGeneric = className == "Exception" || className == "IOException"

            if (isGeneric) {
                val msg = e.message
                if (msg != null) {
                    if (isNetworkErrorMessage(msg)) "服务器繁忙请稍后重试" else msg
                } else {
                    // With no message, the simple class name is used. Anonymous classes have no
                    // simple name, which results in an empty string.
                    className ?: ""
                }
            } else {
                val msg = e.message
                if (msg != null) {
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
    // Locale.ROOT keeps lowercasing independent of the device language, so matches such as
    // "TIMEOUT" still work.
    val lower = msg.lowercase(Locale.ROOT)
    return lower.contains("failed to connect") ||
        lower.contains("unable to connect") ||
        lower.contains("connection refused") ||
        lower.contains("unable to resolve host") ||
        lower.contains("timeout") ||
        lower.contains("timed out")
}

fun isTabletScreen(composer: n_2): Boolean {
    val config = (composer as r_2).l(AndroidCompositionLocals_androidKt.a) as Configuration
    // This is the smallest width in dp, not a density. 720dp and above counts as a tablet.
    val density = config.smallestScreenWidthDp
    return density >= 720
}

/** 封面加载失败时的占位图 Painter (缓存) */
fun coverErrorPainter(composer: n_2): g2.a_2 {
    val composerImpl = composer as r_2
    val context = composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context
    // The bitmap is rebuilt only when the resource id changes or the slot is empty, so the decode
    // runs once per composition slot.
    val remembered = composerImpl.e(R.drawable.cover_error)
    var cached = composerImpl.M()
    if (remembered || cached === i1.m_2.a) {
        val drawable = context.getDrawable(R.drawable.cover_error)
            ?: throw Resources.NotFoundException()
        val bitmap = b1.f_2.J(drawable)
        cached = g2.a_2(b2.h_2(bitmap))
        composerImpl.h0(cached)
    }
    return cached as g2.a_2
}
