/*
 * Carries one reading session's chapter, time and duration for updating history.
 */
package app.history

import java.util.Date

data class HistoryUpdate(val chapterId: Long, val readAt: Date, val sessionReadDuration: Long)
