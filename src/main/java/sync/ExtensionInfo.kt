package sync

import app.library.LibraryDatabase
import app.library.LocalChapter

/** Looks up stored chapters, by id or by url within a manga. */
class ExtensionInfo(private val db: LibraryDatabase) {
    fun await(chapterId: Long): LocalChapter? =
        db.select("SELECT ${LibraryDatabase.CHAPTER_COLUMNS} FROM chapters WHERE _id = ?", chapterId, row = LibraryDatabase::chapter)
            .firstOrNull()

    fun findChapter(url: String, mangaId: Long): LocalChapter? =
        db.select(
            "SELECT ${LibraryDatabase.CHAPTER_COLUMNS} FROM chapters WHERE url = ? AND manga_id = ? LIMIT 1",
            url, mangaId, row = LibraryDatabase::chapter,
        ).firstOrNull()
}
