/*
 * Coroutine that animates a holder's Float animatable to target, choosing spec f when the holder
 * is active and g otherwise. When animatable is null it returns Unit in state 0 without
 * suspending. owner records the resume point, and invoke runs a fresh copy built by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Animates the holder's animatable to [target] with one of two specs, chosen by the holder's
 * flag. Does nothing when the holder has no animatable.
 */
class FloatAnimationSuspendLambda(
    val label: FloatAnimationHolder,
    val target: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var owner: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FloatAnimationSuspendLambda(label, target, completion as Continuation<Any?>)

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as FloatAnimationSuspendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val a = COROUTINE_SUSPENDED
        when (owner) {
            0 -> {
                result.getOrThrow()
                val targetState = label.animatable
                if (targetState != null) {
                    val targetFloat = java.lang.Float.valueOf(target)
                    val spec = if (label.active) androidx.compose.material3.a_2.f else androidx.compose.material3.a_2.g
                    // The state advances to 1 only when an animation is actually started, so the
                    // null path never reaches branch 1.
                    this.owner = 1
                    // If animateTo suspends, its marker is returned to the caller, and the later
                    // resume enters branch 1, which rethrows any failure before returning Unit.
                    val anim = animcore.FloatAnimator.animateTo(targetState, targetFloat, spec, null, this, 12)
                    if (anim === a) return a
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
