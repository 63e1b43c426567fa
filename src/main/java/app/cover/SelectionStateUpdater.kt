/*
 * Replaces the excluded scanlator set in the detail state and leaves a loading state as it is.
 */
package app.cover

import kotlinx.coroutines.flow.update

suspend fun SelectionStateUpdater(screenModel: MangaScreenModel2, selection: Set<String>) {
    val readField = screenModel.mutableState
    readField.update {
        when (it) {
            LoadingState -> it
            is MangaDetailSuccess -> it.copy(
                excludedScanlators = selection,
            )
        }
    }
}
