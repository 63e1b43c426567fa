/*
 * Adapts a Context-taking block into a suspend function that ignores its scope argument and
 * returns block(context).
 */
package app.ui.compose

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class ContextInvokeLambda(val block: Function1<Context, Any>, val context: Context) :
    suspend (CoroutineScope?) -> Any {
    override suspend fun invoke(scope: CoroutineScope?): Any =
        block(context)
}
