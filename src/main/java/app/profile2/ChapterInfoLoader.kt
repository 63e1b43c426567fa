/*
 * Copies the saved userInfo from readerState into the three Compose states: nickname to the title,
 * bio to the subtitle and gender to pageCountState.
 */
package app.profile2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class ChapterInfoLoader(
    private val readerState: SaveState,
    private val titleState: MutableState<String>,
    private val subtitleState: MutableState<String?>,
    private val pageCountState: MutableState<Int?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null userInfo returns early and leaves all three states unchanged.
        val info = readerState.userInfo ?: return

        titleState.value = info.nickname
        subtitleState.value = info.bio
        pageCountState.value = info.gender
    }
}
