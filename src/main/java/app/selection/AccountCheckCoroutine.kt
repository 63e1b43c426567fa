/*
 * Runs an account check for the selection screen. It reads the checked flag from the given state
 * and runs AccountCheckTask with it. It then drops the loaded state's unused list, refreshes the
 * model and shows a completion toast.
 */
package app.selection

import android.content.Context
import app.resources.StringIds
import app.runtime.MutableValue
import eu.kanade.tachiyomi.util.system.LocaleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class AccountCheckCoroutine(
    val model: ItemSelectionScreen,
    val context: Context,
    val state: MutableValue<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = model
        val checked = ItemSelectionScreenContent.isChecked(state)
        val task = AccountCheckTask(model, checked, null)
        // NonCancellable lets the task run to completion even if the calling coroutine is
        // cancelled while it runs.
        withContext(NonCancellable, task)

        // Clear the second list of a loaded state once the task has finished
        val mutableState = model.mutableState
        // Retries until compareAndSet succeeds against the value just read, so a concurrent change
        // is re-read rather than lost. A value that is not Loaded is written back unchanged.
        do {
            val prev = mutableState.value
            val next = if (prev is Loaded) prev.copy(unused = emptyList()) else prev
        } while (!mutableState.compareAndSet(prev, next))
        model.refresh()

        val messageId = StringIds.actionCompleted
        LocaleUtils.showToast(context, messageId, 6)
    }
}
