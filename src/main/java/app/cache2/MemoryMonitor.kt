/*
 * Samples this process's heap use and the system's memory figures every five seconds into a
 * StateFlow. It also holds the bitmap cache that ActivityLifecycleTracker reads. startMonitoring
 * launches the polling loop on the IO dispatcher. appContext has to be set first, or each pass
 * returns before publishing.
 */
package app.cache2

import android.app.ActivityManager
import android.content.Context
import androidx.compose.ui.graphics.ImageBitmap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object MemoryMonitor {
    val cache = ConcurrentHashMap<String, ImageBitmap>()
    private val _memoryState = MutableStateFlow(MemoryState())
    val memoryStateFlow: StateFlow<MemoryState> = _memoryState.asStateFlow()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    var appContext: Context? = null

    fun startMonitoring() {
        job = scope.launch {
            while (isActive) {
                try {
                    // A failing pass is swallowed so the loop keeps polling.
                    refreshMemoryState()
                } catch (e: Exception) { }
                delay(5000)
            }
        }
    }

    // Sizes are in megabytes; a usage above 80% triggers a GC
    fun refreshMemoryState() {
        val runtime = Runtime.getRuntime()
        // Integer division truncates to whole megabytes.
        val maxMemory = runtime.maxMemory() / 1024 / 1024
        val totalMemory = runtime.totalMemory() / 1024 / 1024
        val freeMemory = runtime.freeMemory() / 1024 / 1024
        val usedMemory = totalMemory - freeMemory
        // The heap figures above are read before this check, but nothing is published without a
        // context.
        val context = appContext ?: return
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        // Usage is measured against the maximum heap. Used 410 of 512 MB gives 80.08, rounded to
        // 80, so no GC runs. Used 420 gives 82.03, rounded to 82, which triggers the GC below.
        _memoryState.value = MemoryState(
            maxMemory,
            totalMemory,
            freeMemory,
            usedMemory,
            (usedMemory.toFloat() / maxMemory * 100).roundToInt(),
            info.lowMemory,
            info.availMem / 1024 / 1024,
            info.totalMem / 1024 / 1024,
            info.threshold / 1024 / 1024
        )
        if (_memoryState.value.usagePercent > 80) {
            System.gc()
            System.runFinalization()
        }
    }
}
