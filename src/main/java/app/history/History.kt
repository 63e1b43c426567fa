/*
 * Holds a per-chapter reading record, where readAt may be null.
 */
package app.history

import java.util.Date

data class History(
    val id: Long,
    val chapterId: Long,
    val readAt: Date?,
    val readDuration: Long,
) {

    companion object
}
