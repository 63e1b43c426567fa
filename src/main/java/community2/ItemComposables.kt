package community2

import androidx.compose.runtime.MutableState

/** The feed's thread card pieces that its menu entries call (InverseVisibilityThunk, VisibilityThunk). */
object ItemComposables {
    /** Sets the card menu's open flag: an entry closes the menu before it acts. */
    @JvmStatic
    fun updateChecked(state: MutableState<Boolean>, checked: Boolean) {
        state.value = checked
    }
}
