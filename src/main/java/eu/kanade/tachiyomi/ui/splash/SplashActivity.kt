/*
 * Hands the launch straight to a RouteAction built with this activity and mode 1, invoked at once.
 */
package eu.kanade.tachiyomi.ui.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import feedback.RouteAction

/**
 * The launcher activity. Its content is the splash (app/splash/SplashContent): it checks for an
 * app update and then completes through RouteAction mode 1, which starts MainActivity and finishes
 * this activity. The check (state/UpdateCheckLambda) first decodes the app's hidden version
 * number, which this tree has no key for, so the splash is not built yet and the activity
 * completes at once.
 */
class SplashActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, before any content is set.
        RouteAction(this, 1)()
    }
}
