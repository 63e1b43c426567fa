/*
 * Turns the outcome of the welfare data preload into either a flag in PreloadRegistry.feedCache or
 * an error log entry.
 */
package preload

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kotlin copy of WelfarePreloadCollector.java (Java can't unwrap a kotlin.Result): records the welfare preload
 * outcome, so one shared instance is enough.
 */
object WelfarePreloadCollector : FlowCollector<Result<String>> {
    /**
     * Called once for each value the collected flow emits. A success after an earlier failure
     * still sets the flag, and nothing here clears it.
     */
    override suspend fun emit(value: Result<String>) {
        // Each emitted value is a kotlin Result, which is unwrapped here.
        val exception = value.exceptionOrNull()
        if (exception == null) {
            // Only the success flag is cached; the loaded string itself is not stored.
            PreloadRegistry.feedCache["welfare"] = true
        } else {
            // A failure is only logged, so no cache entry is set.
            Log.e("TabPreloader", "\u274c \u798f\u5229\u4e2d\u5fc3\u6570\u636e\u9884\u52a0\u8f7d\u5931\u8d25", exception)
        }
    }
}
