/*
 * An immutable listing state, so a change means calling copy.
 */
package app.style

/**
 * State of a browse listing (app.lazylist2.BrowseContent): whether it is still loading, the search
 * query it was filtered by (title; a non-empty one makes an empty result read as "no matches") and
 * the entries it found.
 */
data class SettingsState(
    @JvmField val isLoading: Boolean = true,
    val title: String? = null,
    val items: List<String> = emptyList(),
) {
    /**
     * Computed once from items when the object is built. A copy builds a new object, so isEmpty is
     * worked out again from the copy's items.
     */
    @JvmField val isEmpty: Boolean = items.isEmpty()
}
