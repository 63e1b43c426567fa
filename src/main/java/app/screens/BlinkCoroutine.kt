/*
 * Suspend block that flashes a background value. When enabled, it sets backgroundState, waits half
 * of timeoutState's millisecond value, may switch the value for WHITE_BLACK, waits the other half,
 * and then sets controller.isRunning to false. When disabled, it sets backgroundState to null and
 * returns without touching isRunning.
 */
package app.screens

import app.ui.FlashMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class BlinkCoroutine(
    val enabled: Boolean,
    val controller: ChapterListController,
    val backgroundState: i1.e1_2,
    val timeoutState: i1.e1_2,
    val themeState: i1.e1_2,
    ) : suspend CoroutineScope.() -> Unit {
            override suspend fun invoke(scope: CoroutineScope) {
                if (!enabled) {
                    backgroundState.value = null
                    return
                }
                // A timeoutState of 300 gives two 150 ms waits. A value that is not a Number
                // throws at the cast.
                val halfDuration = (timeoutState.value as Number).toInt().milliseconds / 2
                backgroundState.value = (if (themeState.value as FlashMode == FlashMode.BLACK) b2.w_2(b2.w_2.b) else b2.w_2(b2.w_2.e))
                delay(halfDuration)
                // themeState is read again after the first wait, so a mode change made during that
                // wait decides this step.
                if (themeState.value as FlashMode == FlashMode.WHITE_BLACK) backgroundState.value = b2.w_2(b2.w_2.b)
                delay(halfDuration)
                (controller.isRunning as i1.m1_2).value = (false)
            }
        }
