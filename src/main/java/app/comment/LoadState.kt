package app.comment

/** The state of the manga details' comment panel ([commentsPanel]): a loaded page ([LoadedState]) or an error ([ErrorUiState]). */
interface LoadState
