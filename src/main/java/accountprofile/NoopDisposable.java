/*
 * Supplies a DisposableHandle whose dispose does nothing, for callers that must return a handle.
 */
package accountprofile;

import kotlinx.coroutines.DisposableHandle;

public final class NoopDisposable implements DisposableHandle {
    @Override // runtime.DisposableHandle
    public final void dispose() {
    }
}
