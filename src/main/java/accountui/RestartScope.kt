/*
 * Wraps hand-written composable bodies in an explicit restart group so the runtime can call them
 * again on recomposition.
 */
package accountui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer

/**
 * Runs [content] in a restart group whose recomposition goes through [restart]: the first commit's
 * restart lambdas (a Function2 of the Composer and the changed flags that calls the composable again
 * with its arguments) are handed to the runtime here, as the compiled composables did.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@NonRestartableComposable
inline fun RestartScope(key: Int, noinline restart: () -> Function2<*, *, *>, content: @Composable () -> Unit) {
    val composer = currentComposer.startRestartGroup(key)
    content()
    // restart is only invoked when endRestartGroup gives a scope, and its result is cast to the
    // runtime's restart signature.
    composer.endRestartGroup()?.updateScope(restart() as (Composer, Int) -> Unit)
}
