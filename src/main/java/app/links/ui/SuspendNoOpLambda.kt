/*
 * Provides a suspend callback that takes a CoroutineScopeHolder and does nothing when invoked.
 */
package app.links.ui

class SuspendNoOpLambda {
    suspend operator fun invoke(scope: CoroutineScopeHolder) { }
}
