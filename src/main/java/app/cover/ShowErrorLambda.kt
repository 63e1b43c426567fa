/*
 * Shows a snackbar with the text errorMessage builds from the screen's context and the error,
 * suspending until it is dismissed.
 */
package app.cover

import errors.errorMessage

internal class ShowErrorLambda(
    private val screenModel: MangaScreenModel2,
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        screenModel.snackbarHostState.showSnackbar(errorMessage(screenModel.context, error))
    }
}
