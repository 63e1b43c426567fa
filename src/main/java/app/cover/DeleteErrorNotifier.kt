package app.cover

import eu.kanade.tachiyomi.util.system.LocaleUtils

suspend fun DeleteErrorNotifier(error: Throwable, source: MangaScreenModel) {
    val host = source.snackbarHost
    // Falls back to a fixed message when the error has no message of its own.
    val msg = LocaleUtils.messageOrDefault(error, "删除失败")
    host.b(msg)
}
