/*
 * Shows the error's user message, or a fixed fallback text, in the screen's snackbar host.
 */
package app.cover

import eu.kanade.tachiyomi.util.system.formatUserMessageOrDefault

suspend fun DeleteErrorNotifier(error: Throwable, source: MangaScreenModel2) {
    val host = source.getMessages()
    val msg = error.formatUserMessageOrDefault("删除失败")
    host.showSnackbar(msg)
}
