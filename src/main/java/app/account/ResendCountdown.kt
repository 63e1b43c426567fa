/*
 * Lowers a positive countdown by one after one second; otherwise returns at once.
 */
package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 验证码倒计时 */
suspend fun resendCountdown(countdown: MutableState<Int>) {
    if (countdown.value > 0) {
        delay(1000)
        countdown.value = countdown.value - 1
    }
}
