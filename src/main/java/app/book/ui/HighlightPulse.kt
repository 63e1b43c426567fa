/*
 * Sets the flag true, suspends for one second, then sets it false again.
 */
package app.book.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun highlightPulse(highlighted: MutableState<Boolean>) {
    highlighted.value = true
    delay(1.seconds)
    highlighted.value = false
}
