/*
 * Shares a source flow through a replaying MutableSharedFlow. A lazily started job collects src
 * into mutableFlow. replayFlow is that same flow with a ContentUpdater hook run on each
 * subscription, and sourceFlow is a cold flow whose body is a DayItem lambda over this relay. When
 * the collection job completes, a CompletionHandler built from this relay is notified.
 */
@file:Suppress("UNCHECKED_CAST")

package app.paging

import app.common.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class FlowRelay<T>(src: Flow<T>, scope: CoroutineScope) {
    val state: SdkComponents
    val mutableFlow: MutableSharedFlow<T>
    val replayFlow: SharedFlow<T>
    val collectJob: Job
    val sourceFlow: Flow<T>

    init {
        state = SdkComponents(0)
        // With replay = 1, a new subscriber gets the latest value. Replay plus Int.MAX_VALUE extra
        // capacity makes the buffer unbounded, so slow subscribers do not push emitters into the
        // SUSPEND overflow path.
        val mutable = MutableSharedFlow<T>(
            replay = 1,
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )
        mutableFlow = mutable
        val trackSub = ContentUpdater(this, null)
        replayFlow = mutable.onSubscription(trackSub as suspend FlowCollector<T>.() -> Unit)
        // Collection of the source only starts once the job is started explicitly.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            src.collect(mutable)
        }
        job.invokeOnCompletion(CompletionHandler(this, 7))
        collectJob = job
        sourceFlow = flow(DayItem(this, null) as suspend FlowCollector<T>.() -> Unit)
    }
}
