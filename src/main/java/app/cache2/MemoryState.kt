package app.cache2

/** The memory figures MemoryMonitor publishes, in MB (the app's heap, then the device's). */
data class MemoryState(
    val maxMemory: Long = 0,
    val totalMemory: Long = 0,
    val freeMemory: Long = 0,
    val usedMemory: Long = 0,
    val usagePercent: Int = 0,
    val lowMemory: Boolean = false,
    val availableDeviceMemory: Long = 0,
    val totalDeviceMemory: Long = 0,
    val lowMemoryThreshold: Long = 0,
)
