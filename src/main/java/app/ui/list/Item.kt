/*
 * A list entry wrapping one history record together with its relations.
 */
package app.ui.list

import app.history.HistoryWithRelations

data class Item(val item: HistoryWithRelations) : ListEntry
