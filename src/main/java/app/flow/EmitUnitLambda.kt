/*
 * Suspending block that emits exactly one Unit into the given collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

object EmitUnitLambda : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
    }
}
