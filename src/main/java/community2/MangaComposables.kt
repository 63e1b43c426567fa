/*
 * Holds one setter for a menu's open flag; anything reading that state recomposes on the write.
 */
package community2

import androidx.compose.runtime.MutableState

/** The reply row pieces that ValueCallback2 (kind 1) calls. */
object MangaComposables {
    /** Sets a row menu's open flag: an entry closes the menu before it acts. */
    @JvmStatic
    fun updateChecked(state: MutableState<Boolean>, checked: Boolean) {
        state.value = checked
    }
}
