package app.navigation

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab

/**
 * Default selection and disposal hooks do nothing.
 */
internal interface AppTab : Tab {
    suspend fun onSelect(navigator: Navigator) {
    }

    suspend fun onReselect(navigator: Navigator) {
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
