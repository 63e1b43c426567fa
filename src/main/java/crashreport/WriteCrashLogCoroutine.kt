/*
 * Builds a crash log in a cache file, then tells the user where it went. Debug info, any problem
 * description from the holder and the throwable go in first, in that order, and error-level logcat
 * output is added after them. A toast on the main thread shows the file path, or a failure message
 * if any step throws.
 */
package crashreport

import android.content.Context
import android.widget.Toast

import app.tracker.adapter.DelegateHolder

import eu.kanade.tachiyomi.util.system.createCacheFile
import eu.kanade.tachiyomi.util.system.toast

import util.withMainContext

class WriteCrashLogCoroutine(
    private val handler: DelegateHolder,
    private val throwable: Throwable?
) {

    suspend operator fun invoke(): Toast {
        return try {
            val file = createCacheFile(
                handler.primary as Context,
                "mihon_crash_logs.txt"
            )
            file.appendText(handler.buildDebugInfo() + "\n\n")

            DelegateHolder.describeProblems(handler)?.let {
                file.appendText("$it\n\n")
            }

            throwable?.let {
                file.appendText("$it\n\n")
            }

            // Appends error-level logcat output to the file
            Runtime.getRuntime().exec("logcat *:E -d -v year -v zone -f ${file.absolutePath}").waitFor()
            withMainContext {
                toast(handler.primary as Context, "Logs saved to ${file.absolutePath}")
            }
        } catch (e: Throwable) {
            withMainContext {
                toast(handler.primary as Context, "Failed to get logs")
            }
        }
    }
}
