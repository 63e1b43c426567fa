package app.community2

import app.notify.FileUtils

class ShowErrorLambda(
    private val error: Throwable,
    private val model: ThreadScreenModel
) : SuspendFunction {

    override suspend fun invoke() {
        // Handling is delegated together with the settings.
        FileUtils.handleError(
            throwable = error,
            settings = model.settings
        )
    }

}
