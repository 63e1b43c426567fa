package selection

/** An item of a selection list, matched against a set of chosen keys by the string form of [id]. */
data class SelectionItem(@JvmField val id: Long)
