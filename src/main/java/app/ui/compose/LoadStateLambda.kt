/*
 * Runs the block with the stored context on the IO dispatcher, then, once withContext returns,
 * writes the result into the given MutableState from the caller's dispatcher.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadStateLambda(val block: Function1<Context, Any>, val context: Context) :
    suspend (MutableState<Any?>) -> Unit {
    override suspend fun invoke(state: MutableState<Any?>) {
        val result = withContext(Dispatchers.IO) {
            ContextInvokeLambda(block, context).invoke(null)
        }
        state.value = result
    }
}
