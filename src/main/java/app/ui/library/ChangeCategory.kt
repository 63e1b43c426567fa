package app.ui.library

import collection.ItemList

/**
 * Carries the selected manga and the categories preselected when the change dialog opens.
 */
data class ChangeCategory(val manga: List<Any>, val initialSelection: ItemList) : ApiSource
