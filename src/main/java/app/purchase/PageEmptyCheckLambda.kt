/*
 * Coroutine block for a page's LaunchedEffect that reads the shared screen state only when the
 * page has records and more pages to load.
 */
package app.purchase

import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

internal class PageEmptyCheckLambda(private val page: TabData, private val state: State<PurchaseRecordsState>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (page.list.isNotEmpty() && page.pageload) {
            state.value
        }
    }
}
