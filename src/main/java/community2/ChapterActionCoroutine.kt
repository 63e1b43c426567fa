/*
 * Wraps a chapter-action load as a suspend block that takes a CoroutineScope, so a coroutine
 * launcher can run it. invoke forwards every held state, the query and params to
 * ChapterActionScreen.load, always passing true as the last argument.
 */
package community2

import kotlinx.coroutines.CoroutineScope
import request.RequestParams
import state.MutableState

/** Starts [ChapterActionScreen.load] unless [loadingState] reports a load in progress. */
class ChapterActionCoroutine(
    @JvmField val screen: ChapterActionScreen,
    @JvmField val loadingState: MutableState,
    @JvmField val listState: MutableState,
    @JvmField val pageState: MutableState,
    @JvmField val errorState: MutableState,
    @JvmField val endState: MutableState,
    @JvmField val refreshState: MutableState,
    @JvmField val query: String,
    @JvmField val params: RequestParams,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The check runs on each invoke, so calling one instance again does not start another load
        // while one is reported in progress.
        if (!ChapterActionScreen.isLoading(loadingState)) {
            ChapterActionScreen.load(
                screen,
                loadingState,
                listState,
                pageState,
                params,
                query,
                errorState,
                endState,
                refreshState,
                true,
            )
        }
    }
}
