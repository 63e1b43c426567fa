/*
 * Turns a paged list of per-manga StateFlows into content for a lazy grid or column. invoke
 * receives the receiver scope as Any and casts it according to kind. Kinds 0 and 1 therefore need
 * a LazyGridScope, and any other kind needs a LazyListScope; a mismatched pair throws
 * ClassCastException. Every item row is handed to LazyItemContent with a kind, and that class
 * reads the StateFlow at the row's index. The loading rows depend on the paging load state, which
 * is read while the content is built.
 */
package app.lazy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.home.LazyItemContent as HomeLazyItemContent
import kotlinx.coroutines.flow.StateFlow
import remote.Manga

// Builds the lazy content: kinds 0 and 1 fill a grid, any other kind fills a column.
// A skeleton is shown before the items while prepending and after them while refreshing or appending.
class LazyGridContent(
    private val content: (@Composable () -> Unit)?,
    private val pagingState: LazyPagingItems<StateFlow<Manga>>,
    private val compact: Boolean,
    private val onSelect: (Manga) -> Unit,
    private val onDismiss: (Manga) -> Unit,
    private val kind: Int,

) : (Any) -> Unit {

    /**
     * The scope is typed as Any so one instance can serve both grid and list containers, and each
     * branch below casts it to the type it needs.
     */
    override fun invoke(scope: Any) {

            when (kind) {
                0 -> with(scope as LazyGridScope) {
                    // The optional header spans maxLineSpan, so it fills a full row whatever the
                    // column count is.
                    content?.let { header ->
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            header()
                        }
                    }
                    if (pagingState.loadState.prepend is LoadState.Loading) {
                        // In compact mode six placeholder cells are emitted, which makes two full
                        // rows in a three-column grid. Otherwise a single full-width progress view
                        // takes their place.
                        if (compact) {
                            items(count = 6) {
                                MangaCardSkeleton()
                            }
                        } else {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                ProgressIndicatorView()
                            }
                        }
                    }
                    // There is one cell per index in itemCount. The kind passed to LazyItemContent
                    // matches this branch, so the cards and the skeletons share one layout.
                    items(
                        count = pagingState.itemCount,
                        itemContent = { index -> LazyItemContent(pagingState, onSelect, onDismiss, 0)(this, index) }
                    )
                    // Refresh and append share one trailing check. When both are loading at once,
                    // only six cells or one progress row are still added.
                    if (pagingState.loadState.refresh is LoadState.Loading || pagingState.loadState.append is LoadState.Loading) {
                        if (compact) {
                            items(count = 6) {
                                MangaCardSkeleton()
                            }
                        } else {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                ProgressIndicatorView()
                            }
                        }
                    }
                }
                // The structure is the same as kind 0, but it uses list-row skeletons and renders
                // items through LazyItemContent's kind 1 branch.
                1 -> with(scope as LazyGridScope) {
                    content?.let { header ->
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            header()
                        }
                    }
                    if (pagingState.loadState.prepend is LoadState.Loading) {
                        if (compact) {
                            items(count = 6) {
                                MangaListSkeleton()
                            }
                        } else {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                ProgressIndicatorView()
                            }
                        }
                    }
                    items(
                        count = pagingState.itemCount,
                        itemContent = { index -> LazyItemContent(pagingState, onSelect, onDismiss, 1)(this, index) }
                    )

                    if (pagingState.loadState.refresh is LoadState.Loading || pagingState.loadState.append is LoadState.Loading) {
                        if (compact) {
                            items(count = 6) {
                                MangaListSkeleton()
                            }
                        } else {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                ProgressIndicatorView()
                            }
                        }
                    }
                }
                else -> with(scope as LazyListScope) {
                    // In a column a plain item already takes the full width, so the header needs
                    // no span.
                    content?.let { header ->
                        item {
                            header()
                        }
                    }
                    // This branch runs no load-state checks of its own. Instead it places the home
                    // content before the items with argument 1 and after them with argument 2,
                    // passing the same paging state and compact flag.
                    item { HomeLazyItemContent(pagingState, compact, 1)(this) }
                    // LazyItemContent has no branch for kind 2, so these rows fall through to its
                    // else branch.
                    items(
                        count = pagingState.itemCount,
                        itemContent = { index -> LazyItemContent(pagingState, onSelect, onDismiss, 2)(this, index) }
                    )
                    item { HomeLazyItemContent(pagingState, compact, 2)(this) }
                }
            }
        }
}
