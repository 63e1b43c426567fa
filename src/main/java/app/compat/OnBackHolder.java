/*
 * Lifecycle owner that also exposes a ReaderScreenHandle as its back callback.
 */
package app.compat;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackHolder extends LifecycleOwner {
    ReaderScreenHandle getBackCallback();
}
