/*
 * Fetches the repository's items and publishes them to a Compose state.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import model.ListRepository

class ListLoader(
    private val repository: ListRepository,
    private val target: MutableState<List<Any?>>,
) {
    suspend operator fun invoke() {
        val items = repository.fetch()
        // Set only after fetch returns, so a failing fetch leaves the old list.
        target.value = items
    }
}
