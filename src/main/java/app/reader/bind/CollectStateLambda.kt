/*
 * Forwards manager.items filtered by key to updateSource; collectLatest cancels updates superseded
 * by newer values.
 */
package app.reader.bind

import app.source.SourceItem
import kotlinx.coroutines.flow.collectLatest

suspend fun SourceCookieViewModel.collectState(key: String) {
    FilteringFlow(manager.items, key, 0).collectLatest { updateSource(it as SourceItem?) }
}
