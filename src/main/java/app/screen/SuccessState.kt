/*
 * Loaded screen state holding the category list and the open dialog action, or null when no dialog
 * is open.
 */
package app.screen

import app.ui.library.Category
import kotlinx.collections.immutable.ImmutableList

data class SuccessState(
    val categories: ImmutableList<Category>,
    val dialog: CategoryAction?,
) : ScreenState {
    override fun toString(): String = "Success(categories=$categories, dialog=$dialog)"
}
