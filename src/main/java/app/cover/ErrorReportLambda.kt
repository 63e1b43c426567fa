/*
 * Formats the error into a user-facing message, with a fixed default as fallback, and shows it in
 * the screen model's snackbar.
 */
package app.cover

import eu.kanade.tachiyomi.util.system.formatUserMessageOrDefault

class ErrorReportLambda(
    val error: Throwable,
    val screenModel: MangaDetailScreenModel,
) {
    suspend operator fun invoke() {
        val message = error.formatUserMessageOrDefault("审核操作失败")
        screenModel.snackbarHostState.showSnackbar(message)
    }
}
