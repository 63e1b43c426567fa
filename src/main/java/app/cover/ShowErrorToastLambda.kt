/*
 * Runs as a coroutine body that toasts a failed purchase action. invoke builds a fresh instance
 * through create and runs invokeSuspend once. That call formats the message with viewModel's
 * context and returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cover

import app.notify.AutoIconProvider
import app.dialog.Dialog
import app.feature.modules.LabeledAction
import app.feature.modules.PurchaseAction
import eu.kanade.tachiyomi.util.system.LocaleUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Shows the error of a failed [PurchaseAction] as a toast. */
class ShowErrorToastLambda(
    @JvmField val viewModel: MangaScreenModel2,
    @JvmField val onError: PurchaseAction,
    @JvmField val error: Throwable,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Copies the view model, action and error into a new instance bound to the given completion;
     * the scope value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ShowErrorToastLambda(viewModel, onError, error, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ShowErrorToastLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val context = viewModel.context
        // onError must also be a LabeledAction or this cast throws; a null error message becomes
        // an empty string in the text.
        val message = AutoIconProvider.formatString(context, Dialog.actionFailed, (onError as LabeledAction).label, error.message ?: "")
        LocaleUtils.toast(context, message)
        return Unit
    }
}
