package app.screen

import app.ui.library.Category
import kotlinx.collections.immutable.ImmutableList as ItemList

data class SuccessState(
    val categories: ItemList<Category>,
    val dialog: CategoryAction?,
) : ScreenState {
    /**
     * Prints as "Success(...)" rather than the data class default "SuccessState(...)".
     */
    override fun toString(): String = "Success(categories=$categories, dialog=$dialog)"
}
