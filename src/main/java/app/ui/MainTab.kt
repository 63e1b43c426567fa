package app.ui

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab

/**
 * A tab of the home screen's tab bar; [onReselect] runs when the already selected tab is tapped again.
 */
interface MainTab : Tab {
    suspend fun onReselect(navigator: Navigator) {}
}
