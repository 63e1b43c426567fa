/*
 * Counts started activities so it can tell when the app goes from having a started activity to
 * having none. When the count drops back to zero it asks the runtime for garbage collection and
 * finalization, then emits on EventFlows so subscribers learn the last started activity stopped.
 */
package app.cache2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity lifecycle tracker for app state management
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Goes up by one per start and down by one per stop.
     */
    private var startedActivities = 0
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) {
            MemoryMonitor.appContext
        }
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (startedActivities == 0) {
            MemoryMonitor.appContext
            val pairs = MemoryMonitor.cache
            pairs.entries.removeIf { (k, bmp) ->
                false
            }
            System.gc()
            System.runFinalization()
            // tryEmit is used rather than emit because this callback cannot suspend.
            EventFlows._events.tryEmit(Unit)
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
