package app.cover

/** The state of a manga's details screen: loading, or [MangaDetailSuccess]. */
sealed interface ScreenState

data object LoadingState : ScreenState

/** A dialog the manga's details screen shows over itself. */
interface DialogState : NavigationMarker

/** The cover's dialog: the cover large, with its actions. */
data object FullCover : DialogState

/** The state of the comments shown with a manga; they open on their own screen, so they stay [NotLoaded] here. */
interface ScanlatorSelection {
    data object NotLoaded : ScanlatorSelection
}
