/*
 * Binds MainActivity's static intent handling to one activity and navigator, so callers pass only
 * the intent.
 */
package app.di2

import android.content.Intent
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.main.MainActivity

class IntentHandlerLambda(
    private val activity: MainActivity,
    private val navigator: Navigator,
) {
    operator fun invoke(intent: Intent) {
        MainActivity.handleIntent(activity, intent, navigator)
    }

}
