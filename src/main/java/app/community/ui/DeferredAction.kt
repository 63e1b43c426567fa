/*
 * Runs an optional action under a numeric kind: 2, 3 and 4 pass it to OkHttpNetworkFetcher, 26
 * returns its list, other kinds in 0..28 run it for Unit, and the rest go to evaluateAction.
 */
package app.community.ui

import actions.evaluateAction
import coil3.network.okhttp.OkHttpNetworkFetcher
import javax.net.ssl.SSLPeerUnverifiedException

class DeferredAction(
    private val action: (() -> Any)?,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            2 -> OkHttpNetworkFetcher.b(action)
            3 -> OkHttpNetworkFetcher.a(action)
            4 -> OkHttpNetworkFetcher.d(action)
            6, 7 -> {
                action!!.invoke()
                Unit
            }
            20 -> {
                // Unlike kinds 6, 7 and the 0..28 fallback, a null action here is skipped rather
                // than throwing.
                action?.invoke()
                Unit
            }
            26 -> {
                // Unverified peers yield no certificates
                try {
                    action!!.invoke() as List<*>
                } catch (_: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
            }
            else -> {
                if (kind in 0..28) {
                    action!!.invoke()
                    Unit
                } else {
                    evaluateAction(action)
                }
            }
        }
    }
}
