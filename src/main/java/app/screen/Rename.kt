/*
 * Category action that carries the category to rename.
 */
package app.screen

import app.ui.library.Category

data class Rename(val category: Category) : CategoryAction
