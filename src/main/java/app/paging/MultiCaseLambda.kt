/*
 * Runs one of six suspend bodies. Case 0 cancels an old relay's collection job and returns the new
 * snapshot. Case 1 runs a block on an InputScope's state. Cases 2 and 3 dispatch a bundle event or
 * a message event. Case 4 emits a LoadResult and reports whether it was non-terminal. Any other id
 * (5, from the DataSource constructor) runs a FallbackAction through CoroutineUtils.withScope.
 * invoke copies captured values and call arguments into a fresh instance and calls invokeSuspend
 * on it. label 0 is the first run and label 1 the resume after a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.paging

import android.os.Bundle
import app.data.DataSource
import app.data.FallbackAction
import app.event.BundleEvent
import app.event.EventDispatcher
import app.event.MessageEvent
import app.feed.LoadResult
import app.input.InputScope
import app.util.CoroutineUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/** Several suspend lambdas sharing one class; [caseId] selects the body that runs. */
internal class MultiCaseLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val caseId: Int
    /**
     * target and payload mean different things per case: for case 0 they are the previous and next
     * snapshots; for case 5 they are the DataSource and the key.
     */
    @JvmField var payload: Any? = null
    @JvmField var target: Any? = null

    /**
     * invoke uses this constructor for cases 0 and 4 and fills target and payload from p1 and p2
     * afterwards.
     */
    constructor(arity: Int, caseId: Int, cont: Continuation<Any?>?) : super(arity, cont) {
        this.caseId = caseId
    }

    /**
     * invoke uses this constructor for cases 2 and 3, where payload is the captured Bundle or
     * message and target is set to the dispatcher afterwards.
     */
    constructor(caseId: Int, payload: Any?, cont: Continuation<Any?>?) : super(3, cont) {
        this.caseId = caseId
        this.payload = payload
    }

    constructor(scope: InputScope, block: (Any?, Any?) -> Any?, cont: Continuation<Any?>?) : super(3, cont) {
        caseId = 1
        target = scope
        payload = block
    }

    constructor(source: DataSource, key: String, cont: Continuation<Any?>?) : super(3, cont) {
        caseId = 5
        target = source
        payload = key
    }

    /**
     * p3 is always the continuation. Cases 0 and 4 read p1 and p2, cases 2 and 3 read only p2, and
     * cases 1 and 5 ignore both and reuse the captured target and payload. Each case returns
     * COROUTINE_SUSPENDED or the body's result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val continuation = p3 as Continuation<Any?>
        when (caseId) {
            0 -> {
                val lambda = MultiCaseLambda(3, 0, continuation)
                lambda.target = p1 as RelaySnapshot
                lambda.payload = p2 as RelaySnapshot
                return lambda.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                return MultiCaseLambda(target as InputScope, payload as (Any?, Any?) -> Any?, continuation)
                    .invokeSuspend(Result.success(Unit))
            }

            2 -> {
                val lambda = MultiCaseLambda(2, payload as Bundle, continuation)
                lambda.target = p2 as EventDispatcher
                return lambda.invokeSuspend(Result.success(Unit))
            }

            3 -> {
                val lambda = MultiCaseLambda(3, payload as String, continuation)
                lambda.target = p2 as EventDispatcher
                return lambda.invokeSuspend(Result.success(Unit))
            }

            4 -> {
                val lambda = MultiCaseLambda(3, 4, continuation)
                lambda.target = p1 as FlowCollector<*>
                lambda.payload = p2 as LoadResult
                return lambda.invokeSuspend(Result.success(Unit))
            }

            else -> {
                return MultiCaseLambda(target as DataSource, payload as String, continuation)
                    .invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val previous = target as RelaySnapshot
                        val next = payload as RelaySnapshot
                        // Cancelling the previous relay's collection job stops it from collecting
                        // its source. The next snapshot is the result, and it is kept in target
                        // for the label 1 path.
                        target = next
                        label = 1
                        previous.relay.collectJob.cancel()
                        return next
                    }

                    1 -> {
                        val next = target as RelaySnapshot
                        result.getOrThrow()
                        return next
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = (target as InputScope).state
                        label = 1
                        // The block receives the scope's state and this lambda as its
                        // continuation, so a suspension inside it resumes here at label 1.
                        if ((payload as (Any?, Any?) -> Any?).invoke(state, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = target as EventDispatcher
                        label = 1
                        // Both dispatch cases wrap payload in an event and pass this as the
                        // continuation. The dispatch result value is discarded and the case
                        // returns Unit.
                        if (dispatcher.dispatch(BundleEvent(payload as Bundle), this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val dispatcher = target as EventDispatcher
                        label = 1
                        val message = payload as String
                        if (dispatcher.dispatch(MessageEvent(message), this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            4 -> {
                // loadResult is read from payload on every entry, including the resume at label 1.
                val loadResult = payload as LoadResult
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = target as FlowCollector<Any?>
                        // Clearing target drops this object's reference to the collector while the
                        // emit is pending.
                        target = null
                        payload = loadResult
                        label = 1
                        // emit is a suspend function, so it is started against this continuation.
                        val emitted = (suspend { collector.emit(loadResult) })
                            .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                        if (emitted === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Returns the negation of isTerminal, so emitting a terminal LoadResult yields
                // false and any other result yields true.
                return !loadResult.isTerminal()
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val action = FallbackAction(target as DataSource, payload as String, null)
                        label = 1
                        // withScope receives the action and this continuation. Its return value is
                        // discarded and the case yields Unit.
                        if (CoroutineUtils.withScope(action, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
