/*
 * Passes the history id, chapter id and last-read time (epoch milliseconds, or null) to the
 * argument's a method at indices 0 to 5, each value twice.
 */
package app.data.query

import app.data.HistoryQueries
import java.util.Date

class BindHistoryParams(
  val lastRead: Date?,
  val historyId: Long,
  val chapterId: Long,
  val timeConverter: HistoryQueries
): Function1<Any, Unit> {
  override fun invoke(cursor: Any) {
    val statement = cursor as o7.j
    val lastReadEncoded = lastRead?.time
    statement.a(0, historyId)
    statement.a(1, lastReadEncoded)
    statement.a(2, chapterId)
    statement.a(3, lastReadEncoded)
    statement.a(4, chapterId)
    statement.a(5, historyId)
  }
}
