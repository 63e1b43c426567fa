package app.screen

import collection.ItemList

data class SuccessState(
    val categories: ItemList,
    val dialog: CategoryAction?,
) : ScreenState {
    /**
     * Prints as "Success(...)" rather than the data class default "SuccessState(...)".
     */
    override fun toString(): String = "Success(categories=$categories, dialog=$dialog)"
}
