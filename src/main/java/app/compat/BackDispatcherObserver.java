/*
 * When the lifecycle owner reaches ON_CREATE, this looks up the back dispatcher for the given
 * activity and stores it on the ReaderScreenHandle. It then reapplies the handle's current
 * callbackState through applyCallbackState. All other lifecycle events are ignored, so the
 * dispatcher is only assigned at creation.
 */
package app.compat;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackDispatcherObserver implements LifecycleEventObserver {
    public final ReaderScreenHandle callbackHolder;

    public final FragmentActivity fragment;

    public BackDispatcherObserver(ReaderScreenHandle callback, FragmentActivity fragment) {
        this.callbackHolder = callback;
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            ReaderScreenHandle callbackHolder = this.callbackHolder;
            callbackHolder.backDispatcher = ContentUpdater.getBackDispatcher(this.fragment);
            callbackHolder.applyCallbackState(callbackHolder.callbackState);
        }
    }
}
