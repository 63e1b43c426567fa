/*
 * Holds process-wide preload state: one coroutine scope on the IO dispatcher and two concurrent
 * maps keyed by string.
 */
package preload

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PreloadRegistry {

    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs launched in this scope.
     */
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val feedCache = ConcurrentHashMap<String, Any>()

    val tabCache = ConcurrentHashMap<String, Any>()
}
