/*
 * Coroutine state machine that animates a panel's draggable state to Expanded, passing the current
 * value of its lastVelocity. invoke runs a fresh copy made by create; invokeSuspend either
 * finishes at once or returns COROUTINE_SUSPENDED, and the later resume re-enters at state 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Animates the panel's draggable state to [PanelValue.Expanded], passing the velocity read from
 * that state.
 */
class ExpandSuspendLambda(
    val label: PanelState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume state: 0 before starting, 1 once the animation call has been made; any other value
     * throws IllegalStateException.
     */
    var owner: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ExpandSuspendLambda(label, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as ExpandSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val a = COROUTINE_SUSPENDED
        when (owner) {
            0 -> {
                result.getOrThrow()
                // Set before the call so that, if the animation suspends, the resume lands in
                // branch 1, which only rethrows a failure and then returns Unit.
                owner = 1
                val expandedValue = PanelValue.Expanded
                val swipeable = label.draggableState
                val anim = androidx.compose.material3.internal.a_2.b(
                    swipeable,
                    expandedValue,
                    swipeable.lastVelocity.current(),
                    this
                )
                if (anim === a) return a
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
