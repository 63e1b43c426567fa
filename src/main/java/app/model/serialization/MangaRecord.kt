/*
 * Describes the protobuf layout of a backup file for kotlinx.serialization: a Backup holds
 * MangaRecord entries, and each of those holds its ChapterRecord list. Each field is identified by
 * its ProtoNumber tag, and the defaults fill in any field a file lacks.
 */
package app.model.serialization

import backup.BackupPreference
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

/** A backup file: the library's manga with their chapters, and the app's preferences. */
@Serializable
class Backup(
    @ProtoNumber(1) val mangas: List<MangaRecord>,
    @ProtoNumber(104) val preferences: List<BackupPreference> = emptyList(),
)

/** A manga of the library in a backup. */
@Serializable
class MangaRecord {
    /**
     * The tag numbers are the wire format, so changing one breaks reading backups that are already
     * written.
     */
    @ProtoNumber(1) var source: Long = 0
    @ProtoNumber(2) var url: String = ""
    @ProtoNumber(3) var title: String = ""
    @ProtoNumber(9) var thumbnailUrl: String? = null
    @ProtoNumber(16) var chapters: List<ChapterRecord> = emptyList()
    /**
     * A manga whose file lacks this field counts as a favourite.
     */
    @ProtoNumber(100) var favorite: Boolean = true
}

/** A chapter of a backed-up manga with its read progress. */
@Serializable
class ChapterRecord {
    @ProtoNumber(1) var url: String = ""
    @ProtoNumber(4) var read: Boolean = false
    @ProtoNumber(6) var lastPageRead: Long = 0
    @ProtoNumber(11) var sortOrder: Long = 0
}
