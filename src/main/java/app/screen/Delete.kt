/*
 * Category action that carries the category to delete.
 */
package app.screen

import app.ui.library.Category

data class Delete(val category: Category) : CategoryAction
