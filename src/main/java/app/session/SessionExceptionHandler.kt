package app.session

import android.content.Context
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SessionExceptionHandler(
    private val scope: WorkerScope,
    private val callback: SessionCallback,
    private val context: Context
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        scope.launch {
            app.session.FailureNotifier(callback, this@SessionExceptionHandler.context, exception)
        }
    }
}
