/*
 * Counts counter down once a second to zero, only when repeat is true.
 */
package announcement

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun CountdownLoop(repeat: Boolean, counter: MutableIntState) {
    if (!repeat) return
    while (counter.intValue > 0) {
        delay(1000)
        counter.intValue--
    }
}
