package app.screen

import app.model.ChapterModel

/**
 * Carries the category the delete action applies to; equality compares that category.
 */
data class Delete(val category: ChapterModel) : CategoryAction
