package app.scrollbar

import i1.e1_2
import kotlinx.coroutines.CoroutineScope
import z1.p_2

internal class HideCoroutine(
    private val animator: p_2,
    private val hideState: e1_2<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The animator runs only once per raised flag, because the flag is cleared straight after.
        if (hideState.value) {
            animator.b()
            hideState.value = false
        }
    }
}
