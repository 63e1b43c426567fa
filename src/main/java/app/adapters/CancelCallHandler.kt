/*
 * Cancels the wrapped Updater when invoked with an optional Throwable; every mode value and any
 * cause lead to the same cancel call.
 */
package app.adapters

import kotlin.jvm.internal.Lambda

class CancelCallHandler(val call:Updater, val mode:Int) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(cause:Throwable?) {
        when (mode) {
            0 -> this.call.cancel()
            1 -> this.call.cancel()
            else -> this.call.cancel()
        }
        return Unit
    }
}
