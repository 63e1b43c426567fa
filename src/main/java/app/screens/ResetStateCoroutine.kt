/*
 * Suspend block that copies the integer held by source into target.interval and sets target.count
 * to 0, so counting restarts from the new interval.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope

class ResetStateCoroutine(
    val target: ChapterListController,
    val source: i1.e1_2,
    ) : suspend CoroutineScope.() -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                val readChapterIndex = (source.value as Number).toInt()
                target.interval = (readChapterIndex)
                target.count = 0
            }
        }
