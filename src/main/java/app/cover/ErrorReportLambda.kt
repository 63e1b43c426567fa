package app.cover

import eu.kanade.tachiyomi.util.system.formatErrorMessage

class ErrorReportLambda(
    val error: Throwable,
    val screenModel: MangaDetailScreenModel,
) {
    suspend operator fun invoke() {
        MangaDetailScreenModel.messageFormatter()
        // Any thrown error ends in a snackbar with a formatted message instead of propagating.
        val message = formatErrorMessage(error, "审核操作失败")
        screenModel.snackbarHostState.showSnackbar(message)
    }
}
