package app.screen

import app.ui.library.Category as ChapterModel

/**
 * Carries the category the rename action applies to; equality compares that category.
 */
data class Rename(val category: ChapterModel) : CategoryAction
