/*
 * Reacts to lifecycle events of a FragmentActivity in one of two ways, picked by kind. Kind 0
 * cancels pending input events on the window's decor view when the owner stops. Any other kind
 * acts on destroy: it clears a field, calls into the view model store unless the activity is only
 * being recreated for a configuration change, and detaches a draw listener from the decor view.
 */
package app.compat;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleHandler implements LifecycleEventObserver {
    public final int kind;
    public final FragmentActivity host;

    public ActivityLifecycleHandler(FragmentActivity fragmentHost, int kind) {
        this.kind = kind;
        this.host = fragmentHost;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0: {
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = this.host.getWindow();

                    // peekDecorView returns null if the decor view has not been created yet, and a
                    // missing window is treated the same way, so in either case nothing is
                    // cancelled.
                    View decorView = window != null ? window.peekDecorView() : null;

                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                        return;
                    }
                }
                return;
            }
            default: {
                FragmentActivity fragmentHost = this.host;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fragmentHost.i_3.b = null;
                    // The store call is skipped while the activity is changing configurations,
                    // such as on rotation, so it runs only when the activity is finishing for
                    // good.
                    if (!fragmentHost.isChangingConfigurations()) {
                        fragmentHost.getViewModelStore().a();
                    }
                    AccountSettingsState drawListener = fragmentHost.m;
                    Activity activity = drawListener.activity;
                    // The same listener object is removed both as a pending runnable on the decor
                    // view and as an on-draw listener on its view tree observer, so neither route
                    // can reach it after destroy.
                    activity.getWindow().getDecorView().removeCallbacks(drawListener);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
                    return;
                }
                return;
            }
        }
    }
}
