/*
 * Runs as a suspend block: it drives msgState linearly from 0 to 1 over 1500 ms, waits another
 * 1500 ms, and then calls onFinished, about three seconds in all.
 */
package welfare

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.animation.core.LinearEasing

class DelayedCallbackLambda(
    val onFinished: () -> Unit,
    val msgState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {

    /**
     * If the calling coroutine is cancelled during animate or delay, the suspension throws and
     * onFinished is not called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 设置动画规范，时长 1500 毫秒
        val animationSpec = tween<Float>(
            durationMillis = 1500,
            easing = LinearEasing
        )

        // 启动动画并把每一帧的值写入状态
        animate(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = animationSpec
        ) { value, _ -> msgState.value = value }

        // 动画结束后再等待一段时间
        delay(1500)

        // 延迟完成后触发对应的回调
        onFinished()
    }
}
