package app.filter

/** A choice of filters that [ScreenState.setFilter] applies. */
sealed interface LibraryManager {
    /** The source's own default filters. */
    data object Default : LibraryManager
}
