/*
 * Makes a navigator current on the main activity. On a launch from an intent, it also handles that
 * intent once and clears the launch flag.
 */
package app.di2

import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.ui.main.MainActivity

class SetNavigatorLambda(
    private val activity: MainActivity,
    private val navigator: Navigator,
    private val launchedFromIntent: Boolean,
) {
    operator fun invoke() {
        activity.currentNavigator = navigator
        if (launchedFromIntent) {
            val intent = activity.intent
            MainActivity.handleIntent(activity, intent, navigator)
            // The flag is cleared only after the intent has been handled with the new navigator.
            activity.launchFlagHolder.value.launchFlag.set(false)
        }
    }

}
