/*
 * Shows the error's user message in a snackbar through the owner's messages, and passes a fixed
 * default text to use as the fallback.
 */
package app.cover

import eu.kanade.tachiyomi.util.system.formatUserMessageOrDefault

internal suspend fun showErrorNotice(
    owner: MangaScreenModel2,
    error: Throwable,
) {
    val message = error.formatUserMessageOrDefault("点赞操作失败")
    owner.getMessages().showSnackbar(message)
}
