/*
 * Picks from the bookshelf model's state as it stands when invoked, not when built.
 */
package app.ui.library

/** Picks a manga of the category shown at random (the bookshelf's 随机 action); null when the category holds none. */
class AppScaffold(private val viewModel: DetailViewModel) {
    operator fun invoke(): LibraryEntry? = viewModel.state.value.currentItems.randomOrNull()
}
