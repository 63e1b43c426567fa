/*
 * Atomically replaces the state's items with the given list converted through toStateList.
 */
package app.reader.bind

import app.extension.ExtensionSourceItem
import app.ui.compose.toStateList
import kotlinx.coroutines.flow.update

suspend fun SourceCookieViewModel.updateItems(items: List<ExtensionSourceItem>) {
    mutableState.update { it.copy(items = items.toStateList()) }
}
