package app.ui.list

/** An entry of the history list: a day's [Header] or a read chapter's [Item]. */
sealed interface ListEntry
