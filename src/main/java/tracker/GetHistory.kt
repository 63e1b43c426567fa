package tracker

import app.history.History
import app.library.LibraryDatabase
import java.util.Date

/** The reading history of one manga: one entry per read chapter. */
class GetHistory(private val db: LibraryDatabase) {
    fun await(mangaId: Long): List<History> =
        db.select(
            "SELECT h._id, h.chapter_id, h.last_read, h.time_read FROM history h JOIN chapters c ON c._id = h.chapter_id " +
                "WHERE c.manga_id = ?",
            mangaId,
        ) { History(it.getLong(0), it.getLong(1), if (it.isNull(2)) null else Date(it.getLong(2)), it.getLong(3)) }
}
