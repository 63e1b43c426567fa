package app.local

/** A change to one chapter's progress or bookmark ([favorite]); null fields are left unchanged. */
data class ChapterItemCopy(val id: Long, val read: Boolean? = null, val lastPageRead: Long? = null, val favorite: Boolean? = null)
