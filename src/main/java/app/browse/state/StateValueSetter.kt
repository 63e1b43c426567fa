/*
 * Writes the given value straight into a holder's state when invoked.
 */
package app.browse.state

internal class StateValueSetter<T>(private val holder: FlowStateHolder<T>) {
    suspend fun invoke(value: T) {
        holder.state.value = value
    }
}
