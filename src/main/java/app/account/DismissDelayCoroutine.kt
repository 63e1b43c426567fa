/*
 * Waits two seconds, then clears the dialog flag through setErrorFlag.
 */
package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun dismissDelayCoroutine(dialogState: MutableState<Boolean>) {
    delay(2000)
    setErrorFlag(dialogState, false)
}
