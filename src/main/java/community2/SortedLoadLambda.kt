package community2

import app.flow.SortComparator
import kotlinx.coroutines.CoroutineScope
import model.DataLoader
import runtime.MutableState

// Reloads the list through the loader and stores it sorted; a failed load stores an empty list.
fun loadSortedThreads(
    pendingState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    loader: DataLoader,
    resultState: MutableState<List<Any?>>
): suspend CoroutineScope.() -> Unit = load@{
    // Nothing happens unless a reload is pending.
    if (!readExpandedFlag(pendingState)) {
        return@load
    }
    // Cleared before loading starts.
    setExpandedState(loadingState, false)
    @Suppress("UNCHECKED_CAST")
    val loaded: List<Any?> = runCatching { loader.load() as List<Any?> }.getOrElse { emptyList() }
    resultState.value = loaded.sortedWith(SortComparator(6))
}
