package app.cache2

import kotlin.time.Duration

/** One frame PerformanceMonitor sampled: when it ended (System.nanoTime) and how long it took. */
data class FrameSample(val time: Long, val duration: Duration)
