/*
 * Adapts a request for a suspend function. It gets an Updater from the ContentUpdater and awaits
 * it through the continuation passed as the last argument, using awaitUnit or awaitBody depending
 * on isUnit.
 */
package app.adapters

import kotlin.coroutines.Continuation
import okhttp3.Call

class SuspendCallAdapter(
    requestSpec: RequestSpec,
    callFactory: Call.Factory,
    accountAction: AccountActionLambda,
    val adapter: ContentUpdater,
    val isUnit: Boolean
) : BaseCallAdapter(requestSpec, callFactory, accountAction) {

    override fun adapt(config:BoxDefaults, os:Array<Any?>):Any? {
        val call = this.adapter.adaptCall(config) as Updater?
        @Suppress("UNCHECKED_CAST")
        val continuation = os[os.size - 1] as Continuation<Any?>
        return try {
            if (this.isUnit) CoroutineAdapters.awaitUnit(call!!, continuation) else CoroutineAdapters.awaitBody(call, continuation)
        } catch (e:VirtualMachineError) {
            throw e
        } catch (e:ThreadDeath) {
            throw e
        } catch (e:LinkageError) {
            throw e
        } catch (t:Throwable) {
            CoroutineAdapters.awaitError(t, continuation)
        }
    }
}
