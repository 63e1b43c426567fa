package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.proxy2.ProxySources
import kotlinx.coroutines.delay

/**
 * True once the app's content can be loaded: the manga sources have come with the server's app
 * info (app.startup2.AppInfoSyncJob, started by the App). Until then the screen shows its loading
 * state; the sources are looked for again every 100 ms.
 */
@Composable
fun isContentReady(): Boolean {
    var ready by remember { mutableStateOf(ProxySources.instances.isNotEmpty()) }
    LaunchedEffect(ready) {
        while (!ready) {
            delay(100)
            ready = ProxySources.instances.isNotEmpty()
        }
    }
    return ready
}
