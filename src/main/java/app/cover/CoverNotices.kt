package app.cover

import android.content.Context

typealias CoverScreenModel = MangaScreenModel

/** Tells that the cover was changed. */
suspend fun CoverUpdatedNotifier(model: CoverScreenModel, context: Context) {
    model.getMessages().showSnackbar("\u5c01\u9762\u5df2\u66f4\u65b0")
}

/** Tells that changing the cover failed, and why. */
suspend fun FeedbackState(model: CoverScreenModel, context: Context, error: Throwable) {
    model.getMessages().showSnackbar(errors.errorMessage(context, error))
}
