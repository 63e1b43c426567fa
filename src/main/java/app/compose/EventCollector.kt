package app.compose

import app.ui.library.DetailViewModel
import app.ui.library.ToggleStateUpdater
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bookshelf's collector of the loading flags it receives ([app.ui.library.eventChannel]): each goes into the
 * shelf's state through [ToggleStateUpdater], in the order sent. The int is the number its caller gives it.
 */
class EventCollector(private val viewModel: DetailViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = ToggleStateUpdater(viewModel)(value)
}
