package model

/**
 * A manga's entry on a tracker (a row of the library's manga_sync table): which tracker ([trackerId]) and which of its
 * titles ([remoteId]; [libraryId] is the user's list entry there) the manga is bound to, and the progress kept there.
 */
data class Event(
    val trackId: Long,
    val mangaId: Long,
    val trackerId: Long,
    val remoteId: Long,
    val libraryId: Long?,
    val title: String,
    val lastChapterRead: Float,
    val totalChapters: Long,
    val status: Long,
    val score: Double,
    val remoteUrl: String,
    val startDate: Long,
    val finishDate: Long,
)
