package account.forgotpassword

import kotlinx.coroutines.CoroutineScope
import app.lambdas.ScrollAnimator

private class DisposeEffect(private val model: ScrollAnimator) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Calls b() on the animator when the effect is disposed.
        model.b()
    }
}
