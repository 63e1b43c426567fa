/*
 * Keeps a Compose state in step with the install-packages permission: on each lifecycle resume it
 * writes whether this app can currently request package installs.
 */
package app.navigation;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import androidx.compose.runtime.MutableState;

public final class InstallPermissionObserver implements DefaultLifecycleObserver {
    public final Context context;
    public final MutableState permissionState;

    public InstallPermissionObserver(Context context, MutableState mutableState) {
        this.context = context;
        this.permissionState = mutableState;
    }

    @Override // androidx.lifecycle.e_2
    public final void onResume(LifecycleOwner owner) {
        // Re-read on every resume, since the setting can change in system settings while the app
        // is in the background.
        this.permissionState.setValue(Boolean.valueOf(this.context.getPackageManager().canRequestPackageInstalls()));
    }
}
