package app.screen

/** The category screen's state: loading, or [SuccessState] with the categories and the dialog open. */
sealed interface ScreenState

data object LoadingState : ScreenState

/** A dialog of the category screen: [Create], [Rename] or [Delete]. */
sealed interface CategoryAction

data object Create : CategoryAction

/** Sent when a change to the categories went through. */
data object CategoryEvent
