/*
 * Describes reading, writing, removing and observing one key's value.
 */
package filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** One typed value in a [PreferenceStore], read and written under its key. */
interface Preference<T> {
    fun key(): String

    fun get(): T

    fun set(value: T)

    fun isSet(): Boolean

    fun delete()

    fun defaultValue(): T

    /** Emits the current value, then each new one. */
    fun changes(): Flow<T>

    /**
     * Collecting starts at once in scope, with get() as the first value. Because changes also
     * begins with the current value, the StateFlow does not emit that value a second time.
     */
    fun stateIn(scope: CoroutineScope): StateFlow<T> = changes().stateIn(scope, SharingStarted.Eagerly, get())
}
