/*
 * Renders the manga at one paging index in the layout chosen by kind. It collects that entry's
 * StateFlow and binds both callbacks to the flow's current value, so a click reports the manga as
 * it is when clicked.
 */
package app.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.StateFlow
import remote.Manga

class LazyItemContent(
    private val pagingState: LazyPagingItems<StateFlow<Manga>>,
    private val onPrimary: (Manga) -> Unit,
    private val onSecondary: (Manga) -> Unit,
    private val kind: Int,
) : @Composable (Any, Int) -> Unit {
    @Composable
    override fun invoke(scope: Any, index: Int) {

        // Indexing LazyPagingItems may return null for a placeholder that has not loaded yet. In
        // that case nothing is emitted for this index.
        val flow = pagingState[index]
            // These are declared without values, so every when branch must assign both exactly
            // once, and the compiler enforces this.
            val onPrimaryAction: () -> Unit
            val onSecondaryAction: () -> Unit


        flow?.let {
            // Collecting the flow makes this item recompose whenever the StateFlow emits a new
            // manga.
            val state = it.collectAsState()
            val mangaValue = state.value
            when (kind) {
                0 -> {

                    // The lambda is remembered against the callback and the state, so it is reused
                    // across recompositions. It reads state.value when it is called rather than
                    // capturing mangaValue.
                    onPrimaryAction = remember(onPrimary, state) {
                        { onPrimary(state.value) }
                    }
                    onSecondaryAction = remember(onSecondary, state) {
                        { onSecondary(state.value) }
                    }

                    MangaCardItem(mangaValue, onPrimaryAction, onSecondaryAction)
                }
                1 -> {

                    onPrimaryAction = remember(onPrimary, state) {
                        { onPrimary(state.value) }
                    }
                    onSecondaryAction = remember(onSecondary, state) {
                        { onSecondary(state.value) }
                    }

                    MangaListRow(mangaValue, onPrimaryAction, onSecondaryAction)
                }
                else -> {
                    // Any kind other than 0 or 1 renders the subtitle card, including the 2 passed
                    // by the column layout.
                    onPrimaryAction = remember(onPrimary, state) {
                        { onPrimary(state.value) }
                    }
                    onSecondaryAction = remember(onSecondary, state) {
                        { onSecondary(state.value) }
                    }

                    MangaCardWithSubtitle(mangaValue, onPrimaryAction, onSecondaryAction)
                }
            }
        }
    }
}
