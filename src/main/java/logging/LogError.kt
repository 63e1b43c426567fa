package logging

import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/** Logs a failure that the caller handles by going on. */
fun Any.logError(e: Throwable) = logcat(LogPriority.ERROR) { e.asLog() }
