/*
 * Returns a coroutine body that replaces target's contents with source only while state.k_2.value
 * is false.
 */
package app.action

import hn.h0_2
import kotlinx.coroutines.CoroutineScope

/** 替换列表的异步任务 */
internal fun <T> ReplaceListJob(
    state: h0_2,
    target: MutableList<T>,
    source: List<T>
): suspend CoroutineScope.() -> Unit = {
    if (!state.k_2.value) {
        target.clear()
        target.addAll(source)
    }
}
