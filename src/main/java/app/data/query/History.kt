/*
 * One history row: id, chapter id, nullable last-read date, read time.
 */
package app.data.query

import java.util.Date

data class History(
  val _id: Long,
  val chapter_id: Long,
  val last_read: Date?,
  val time_read: Long
)
