package community2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.dto.PostTemplateField

/**
 * The feed's pieces that the first build's lambdas call: the thread card menu's flag (InverseVisibilityThunk,
 * VisibilityThunk) and a post-template field (NamedFunction2).
 */
object ItemComposables {
    /** Sets the card menu's open flag: an entry closes the menu before it acts. */
    @JvmStatic
    fun updateChecked(state: MutableState<Boolean>, checked: Boolean) {
        state.value = checked
    }

    /** One post-template field of the new-thread sheet, as [TemplateFieldInput] draws it. */
    @JvmStatic
    @Composable
    fun drawFilterItem(field: PostTemplateField, value: String, onValueChange: (String) -> Unit) = TemplateFieldInput(field, value, onValueChange)
}
