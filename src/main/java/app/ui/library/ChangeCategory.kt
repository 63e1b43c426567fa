/*
 * Value holder pairing a manga list with an initial selection, typed as ApiSource.
 */
package app.ui.library

import kotlinx.collections.immutable.ImmutableList

data class ChangeCategory(val manga: List<Any>, val initialSelection: ImmutableList<*>) : ApiSource
