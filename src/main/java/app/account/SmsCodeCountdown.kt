/*
 * After a one-second delay, decrements a positive countdown once; zero or negative returns
 * immediately.
 */
package app.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 验证码倒计时 */
suspend fun smsCodeCountdown(countdown: MutableState<Int>) {
    if (countdown.value > 0) {
        delay(1000)
        countdown.value = countdown.value - 1
    }
}
