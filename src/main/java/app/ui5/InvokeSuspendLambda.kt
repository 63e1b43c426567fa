/*
 * Suspend function object that ignores its Int argument and only calls the stored callback.
 */
package app.ui5

class InvokeSuspendLambda(val oldBringIntoViewCallback: () -> Unit) : suspend (Int) -> Unit {

    override suspend fun invoke(i: Int) {
        oldBringIntoViewCallback()
    }
}
