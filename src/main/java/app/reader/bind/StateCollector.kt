/*
 * Stores a non-null source as currentBuyState; a null source sends NavigateUp on eventChannel
 * instead and leaves state unchanged.
 */
package app.reader.bind

import app.source.SourceItem
import kotlinx.coroutines.flow.update

suspend fun SourceCookieViewModel.updateSource(source: SourceItem?) {
    if (source != null) {
        mutableState.update {
            it.copy(
                currentBuyState = source,
            )
        }
    } else {
        eventChannel.send(ViewModelState.NavigateUp)
    }
}
