/*
 * Installs an uncaught exception handler for the whole process that opens this activity with the
 * error, and the activity then shows that error on a crash screen. The handler passes the error on
 * to whichever handler was installed before it, so the platform's usual handling, such as ending
 * the process, still follows.
 */
package eu.kanade.tachiyomi.crash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import app.crash.CrashScreenContent

/**
 * Shown when the app fails: the crash screen (app/crash/CrashScreenContent) with the error that
 * ended the run, whose restart button starts MainActivity afresh (RouteAction mode 2). It runs in
 * a process of its own (the manifest), since the failed one ends.
 */
class CrashActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The error comes as a Serializable extra; a missing extra, or one that is not a
        // Throwable, gives null, which the crash screen receives as is.
        val error = IntentCompat.getSerializableExtra(intent, EXTRA_ERROR, Throwable::class.java)
        setContent { CrashScreenContent(error, this, 2).Content() }
    }

    /** The handler App installs: opens this activity with the error, then lets the default handler end the process. */
    class UncaughtHandler(
        private val context: Context,
        val default: Thread.UncaughtExceptionHandler?,
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            // NEW_TASK is needed to start an activity from a context that is not an activity, and
            // CLEAR_TASK drops the activities of the failed task.
            context.startActivity(
                Intent(context, CrashActivity::class.java)
                    .putExtra(EXTRA_ERROR, error)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            )
            // Runs after the activity is started, so the intent is already sent when the earlier
            // handler gets the error; with no earlier handler, this handler stops here.
            default?.uncaughtException(thread, error)
        }
    }

    companion object {
        /**
         * The key the handler writes the error under and onCreate reads it back from.
         */
        const val EXTRA_ERROR = "error"

        /** Installs the handler, in place of one an earlier App left (a test run makes several). */
        fun install(context: Context) {
            val current = Thread.getDefaultUncaughtExceptionHandler()
            // Unwrapping an earlier UncaughtHandler keeps the chain one level deep: every install
            // wraps the original handler, not the previous wrapper, so one crash opens the
            // activity once.
            val default = if (current is UncaughtHandler) current.default else current
            // The new handler keeps the context passed in, which is the latest App.
            Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler(context, default))
        }
    }
}
