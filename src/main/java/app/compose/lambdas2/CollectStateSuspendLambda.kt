/*
 * Runs a two-argument suspend block that receives an InputScope, wraps an OwnerLambda over the
 * view model in an UpdateStateSuspendLambda and hands both to Accounts.runInContext. create copies
 * the owner into a new instance and stores the incoming value in flowValue, and invoke then starts
 * that instance. invokeSuspend is a two-step state machine in which label 0 starts the work and
 * label 1 only rethrows a failure after it resumes.
 */
package app.compose.lambdas2

import app.accounts.Accounts
import app.input.InputScope
import app.lambdas.OwnerLambda
import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

class CollectStateSuspendLambda(
    @JvmField val owner: AccountSettingsViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Step index: 0 before the first run and 1 once runInContext has started; any other value
     * makes invokeSuspend throw.
     */
    @JvmField var label = 0
    @JvmField var flowValue: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = CollectStateSuspendLambda(owner, completion as Continuation<Any?>)
        continuation.flowValue = value
        return continuation as Continuation<Unit>
    }

    /**
     * Each call builds a new instance, so separate invocations never share label or flowValue.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as CollectStateSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val flow = flowValue as InputScope
                val updater = OwnerLambda(owner, 6)
                // Set before the call so that a suspended runInContext resumes into branch 1
                // instead of starting the work again.
                label = 1
                if (Accounts.runInContext(flow, UpdateStateSuspendLambda(updater, null), this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
