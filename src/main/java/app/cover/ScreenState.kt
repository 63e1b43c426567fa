/*
 * Declares the states the details screen and its comment list can be in, and the dialog types
 * shown over the screen.
 */
package app.cover

/** The state of a manga's details screen: loading, or [MangaDetailSuccess]. */
sealed interface ScreenState

data object LoadingState : ScreenState

/** A dialog the manga's details screen shows over itself. */
interface DialogState : NavigationMarker

/** The cover's dialog: the cover large, with its actions. */
data object FullCover : DialogState

/** The state of a manga's comments: [NotLoaded] (or loading), a page loaded ([LoadedState]), or the load's [Error]. */
interface ScanlatorSelection {
    data object NotLoaded : ScanlatorSelection

    /**
     * Carries the text shown in place of the comments.
     */
    data class Error(val message: String) : ScanlatorSelection
}
