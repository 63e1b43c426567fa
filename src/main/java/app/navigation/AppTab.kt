package app.navigation

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab

/**
 * Default selection and disposal hooks do nothing.
 */
internal interface AppTab : Tab {
    /** Called when the tab's item is clicked while the tab is already shown. */
    suspend fun onReselect(navigator: Navigator) {
    }

    /** Called when the tab is switched to. */
    suspend fun onEnter(navigator: Navigator) {
    }

    companion object {
        @JvmStatic
        suspend fun onSelectDefault(tab: AppTab, navigator: Navigator) {
        }

        @JvmStatic
        suspend fun onDisposeDefault(tab: AppTab, navigator: Navigator) {
        }
    }
}
