/*
 * Shows a snackbar whose text comes from formatUserMessageOrDefault, applied to the error with a
 * fixed default argument. The call suspends until the snackbar goes away.
 */
package app.cover

import eu.kanade.tachiyomi.util.system.formatUserMessageOrDefault as formattedMessage

internal class ShowFailureLambda(
    private val screenModel: MangaScreenModel2,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        screenModel.snackbarHostState.showSnackbar(
            error.formattedMessage("发布失败"),
        )
    }
}
