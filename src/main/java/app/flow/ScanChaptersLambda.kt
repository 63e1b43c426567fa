package app.flow

import app.notify.FileUtils
import kotlinx.coroutines.CoroutineScope
import storage.UniFile

class ScanChaptersLambda(val entry: ChapterEntry) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing or unreadable directory yields no children rather than failing.
        val chapterDirs: Array<UniFile> = entry.directory?.listFiles() ?: emptyArray()
        entry.children = chapterDirs
            .filter { it.isDirectory() && !it.getName().isNullOrBlank() }
            .associate { it.getName()!! to FileEntry(it) }
        entry.children.values.forEach { file ->
            val views: Array<UniFile> = file.directory?.listFiles() ?: emptyArray()
            file.names = views.mapNotNull { view ->
                val name = view.getName()
                when {
                    // Names containing "_tmp" are skipped first, even when they are directories or
                    // cbz files.
                    name != null && name.contains("_tmp") -> null
                    view.isDirectory() -> view.getName()
                    // For a cbz file this keeps the text after the last dot, not the base name.
                    view.isFile() && FileUtils.getExtension(view) == "cbz" ->
                        view.getName()?.substringAfterLast('.')
                    else -> null
                }
            }.toMutableSet()
        }
    }
}
