/*
 * Publishes a PerformanceState snapshot once a second, built from running-task start times,
 * per-name render times and recent frame-tick intervals. startReporting launches two coroutines on
 * the Default dispatcher: one records tick intervals into frameSamples about every 16 ms, and the
 * other reads those samples and both maps in publishState. An exception ends the sampling
 * coroutine but only skips one reporting pass.
 */
package app.cache2

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object PerformanceMonitor {
    /**
     * Values are start times in epoch milliseconds. Entries older than 5000 ms count as stalled.
     */
    private val activeTasks = ConcurrentHashMap<String, Long>()
    /**
     * Values are in milliseconds. Any name above 16.0 is reported as a slow composition.
     */
    private val renderTimes = ConcurrentHashMap<String, Double>()

    private val frameSamples = mutableListOf<FrameSample>()
    private var samplingJob: Job? = null

    private val _state = MutableStateFlow(PerformanceState())
    val state: StateFlow<PerformanceState> = _state.asStateFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var reportJob: Job? = null

    fun startReporting() {
        reportJob = scope.launch {
            while (isActive) {
                try {
                    publishState()
                } catch (e: Exception) {}
                delay(1_000)
            }
        }
        samplingJob = scope.launch {
            try {
                sampleFrames()
            } catch (e: Exception) {}
        }
    }

    // Records the time between loop ticks, keeping the last 60 samples
    suspend fun sampleFrames() {
        var last = System.nanoTime()
        while (currentCoroutineContext().isActive) {
            val now = System.nanoTime()
            // Each interval includes the 16 ms delay plus scheduling lag, so the highest reachable
            // rate is about 62 fps.
            val dur = (now - last).toDuration(DurationUnit.NANOSECONDS)
            frameSamples += FrameSample(now, dur)
            if (frameSamples.size > 60) frameSamples.removeAt(0)
            last = now
            delay(16)
        }
    }

    fun publishState() {
        val stalled = activeTasks.values.count { System.currentTimeMillis() - it > 5000 }
        val avgMs = if (renderTimes.isNotEmpty()) renderTimes.values.average() else 0.0
        val fps = if (frameSamples.size >= 2) {
            // This is an integer nanosecond average. Samples averaging 20,000,000 ns give
            // 1,000,000,000 / 20,000,000 = 50 fps. Fewer than two samples report 60.
            val avgNs = frameSamples.sumOf { it.duration.inWholeNanoseconds } / frameSamples.size
            if (avgNs > 0) (1_000_000_000 / avgNs).toInt() else 60
        } else 60
        val issues = mutableListOf<String>()
        activeTasks.forEach { (name, start) ->
            if (System.currentTimeMillis() - start > 5000) issues += "Task '$name' is taking too long"
        }
        renderTimes.forEach { (name, ms) -> if (ms > 16.0) issues += "Slow composition: $name (${ms}ms)" }
        if (stalled > 0) issues += "$stalled recompositions took too long"
        _state.value = PerformanceState(
            averageRenderTime = avgMs,
            currentFps = fps,
            performanceIssues = issues,
            isPerformanceGood = issues.isEmpty()
        )
    }

}
