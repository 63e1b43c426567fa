package app.details

/** The state a screen model starts in before it has anything to show. */
data object DetailsState
