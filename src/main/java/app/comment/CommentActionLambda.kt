/*
 * Wraps a two-argument comment callback so that every call runs it first and then sets the shared
 * state flag to true.
 */
package app.comment

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2

class CommentActionLambda(
    val action: Function2<String, String?, Unit>,
    val state: MutableState<Boolean>,
    val mode: Int
) : Function2<String, String?, Any> {
    override fun invoke(commentId: String, value: String?): Any {
        action(commentId, value)
        state.value = true
        return Unit
    }
}
