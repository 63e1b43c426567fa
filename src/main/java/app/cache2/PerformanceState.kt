/*
 * An immutable snapshot published by PerformanceMonitor. Its defaults describe a healthy 60 fps
 * state.
 */
package app.cache2

data class PerformanceState(
    val totalRecompositions: Int = 0,
    val averageRenderTime: Double = 0.0,
    val currentFps: Int = 60,
    val performanceIssues: List<String> = emptyList(),
    val isPerformanceGood: Boolean = true
)
