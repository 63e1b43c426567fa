/*
 * Suspend callback that resets the given ScreenState's filter to LibraryManager.Default, then sets
 * its status value to Idle.
 */
package app.home

import app.filter.LibraryManager
import app.filter.ScreenState
import app.state.Idle

import kotlinx.coroutines.CoroutineScope

class LatestLoadLambda(private val model: ScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.setFilter(LibraryManager.Default)
        model.status.value = Idle
    }
}
