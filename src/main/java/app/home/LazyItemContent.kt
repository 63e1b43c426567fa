package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState.Loading
import androidx.paging.compose.LazyPagingItems
import app.lazy.MangaListSkeleton
import app.lazy.ProgressIndicatorView
import kotlinx.coroutines.flow.StateFlow
import remote.Manga

/**
 * Generates content for a single item in a lazy list. Mode 0 renders the popular item; the other
 * modes render loading placeholders while the paged items are loading.
 *
 * @param state The paged items whose load states are checked.
 * @param isCompact Whether the UI layout is compact.
 * @param mode Which content this item renders.
 */
class LazyItemContent(
    @JvmField val state: LazyPagingItems<StateFlow<Manga>>,
    @JvmField val isCompact: Boolean,
    @JvmField val mode: Int
) {

    /**
     * Secondary constructor always picks mode 0, the popular item.
     */
    constructor(isCompact: Boolean, state: LazyPagingItems<StateFlow<Manga>>) : this(state, isCompact, 0)

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Modes other than 0 and 1 all take the else branch.
        when (mode) {
            0 -> MainPageTab.renderPopularItem(isCompact, state, scope)
            1 -> {
                if (state.loadState.prepend is Loading) {
                    if (isCompact) {
                        MangaListSkeleton()
                        // Compact layout shows two small placeholders where the regular layout
                        // shows one.
                        MangaListSkeleton()
                    } else {
                        ProgressIndicatorView()
                    }
                }
            }
            else -> {
                val items = state
                // Unlike mode 1, this mode checks the refresh and append load states and shows
                // placeholders if either is Loading.
                if (items.loadState.refresh is Loading || items.loadState.append is Loading) {
                    if (isCompact) {
                        MangaListSkeleton()
                        MangaListSkeleton()
                    } else {
                        ProgressIndicatorView()
                    }
                }
            }
        }
    }
}
