/*
 * Handles one press inside an EventScope. It waits for a pointer change through
 * Accounts.awaitWorkFinished, consumes it and writes an OutlineState at its position into the view
 * model's state. It then waits for the release with awaitRelease and consumes that change as well
 * if one arrives. label tracks the step across each suspension, and current carries the scope from
 * the first suspension to its resume.
 */
package app.compose.lambdas2

import app.accounts.Accounts
import app.gestures.awaitRelease
import app.input.EventScope
import app.input.PointerChange
import app.input.PointerPass
import app.lambdas.OwnerLambda
import kotlin.ResultKt
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

class UpdateStateSuspendLambda(
    @JvmField val stateHolder: OwnerLambda,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0
    @JvmField var current: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = UpdateStateSuspendLambda(stateHolder, completion as Continuation<Any?>)
        continuation.current = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as UpdateStateSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0, 1 -> {
                val scope: EventScope
                // On a resume at label 1 the scope is read back from current, which is why it is
                // kept there before suspending.
                if (label == 0) {
                    ResultKt.throwOnFailure(outcome)
                    scope = current as EventScope
                    current = scope
                    label = 1
                    outcome = Accounts.awaitWorkFinished(scope, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    scope = current as EventScope
                    ResultKt.throwOnFailure(outcome)
                }
                val down = outcome as PointerChange
                down.consume()
                (stateHolder.target as AccountSettingsViewModel).state.value = OutlineState(down.position)
                // Cleared before the second wait because branch 2 needs only the resume result,
                // not the scope.
                current = null
                label = 2
                outcome = awaitRelease(scope, PointerPass.Main, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // After resuming from awaitRelease, a null result skips the consume below, and a
            // non-null change is consumed.
            2 -> ResultKt.throwOnFailure(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        (outcome as PointerChange?)?.consume()
        return Unit
    }
}
