/*
 * Hands j0.i_2.r the number of items in itemRange, plus a q1.m_2 that wraps a c5_2 built from
 * every constructor argument, with true and a fixed key.
 */
package app.lambdas

import kotlinx.coroutines.internal.ContextScope
import kotlin.ranges.IntRange

class ItemsRowContent(
    val itemRange: IntRange,
    val items: j0.c0_2,
    val scope: ContextScope,
    val testTag: String,
    val description: String,
    val columns: Int,
    val rows: Int,
    val content: (Any?) -> Any?,
    val alignment: za,
    val measureState: s3_2
) : (j0.i_2) -> Unit {
    override fun invoke(gridScope: j0.i_2) {
        // An empty range, such as 5..2, yields a count of 0.
        j0.i_2.r(gridScope, itemRange.count(), q1.m_2(
            c5_2(
                itemRange,
                items,
                scope,
                testTag,
                description,
                columns,
                rows,
                content,
                alignment,
                measureState
            ), true, 1040623618
        ))
    }
}
