/*
 * Holds one chapter row joined with its manga's title, source, fetch date and cover, and gives it
 * value semantics written out by hand. Equality compares all eleven constructor properties in
 * declaration order. hashCode folds the same eleven properties with the multiplier 31, so rows
 * that are equal also hash equally. toString prints every property by name.
 */
package app.updates

import remote.MangaCover

class UpdatesWithRelations(
    val mangaId: Long,
    val mangaTitle: String,
    val chapterId: Long,
    val chapterName: String,
    val scanlator: String?,
    val read: Boolean,
    val bookmark: Boolean,
    val lastPageRead: Long,
    val sourceId: Long,
    val dateFetch: Long,
    val coverData: MangaCover,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument fails this check, so comparing with null returns false.
        if (other !is UpdatesWithRelations) return false

        if (mangaId != other.mangaId) return false
        if (mangaTitle != other.mangaTitle) return false
        if (chapterId != other.chapterId) return false
        if (chapterName != other.chapterName) return false
        if (scanlator != other.scanlator) return false
        if (read != other.read) return false
        if (bookmark != other.bookmark) return false
        if (lastPageRead != other.lastPageRead) return false
        if (sourceId != other.sourceId) return false
        if (dateFetch != other.dateFetch) return false
        // Covers are compared with MangaCover's own equals, so that definition decides whether two
        // covers match.
        if (coverData != other.coverData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mangaId.hashCode()
        result = result * 31 + mangaTitle.hashCode()
        result = result * 31 + chapterId.hashCode()
        result = result * 31 + chapterName.hashCode()
        // A null scanlator adds 0, which keeps hashing consistent with equals, where two null
        // scanlators count as equal.
        result = result * 31 + (scanlator?.hashCode() ?: 0)
        result = result * 31 + read.hashCode()
        result = result * 31 + bookmark.hashCode()
        // Each step multiplies by 31 and adds the next hash, and Int overflow simply wraps; for
        // mangaId 1 the running result is 1, then 31 plus mangaTitle's hash.
        result = result * 31 + lastPageRead.hashCode()
        result = result * 31 + sourceId.hashCode()
        result = result * 31 + dateFetch.hashCode()
        result = result * 31 + coverData.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdatesWithRelations(mangaId=$mangaId, mangaTitle=$mangaTitle, chapterId=$chapterId," +
            " chapterName=$chapterName, scanlator=$scanlator, read=$read, bookmark=$bookmark," +
            " lastPageRead=$lastPageRead, sourceId=$sourceId, dateFetch=$dateFetch, coverData=$coverData)"
    }
}
