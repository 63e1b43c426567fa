/*
 * Handles the result of the request with code 14045. A result of 0 starts the owning shell and any
 * other result stops its service. After either branch it removes entries from a static collection,
 * using a predicate built from this handler.
 */
package app.extension2;

public final class RequestResultHandler {
    public final PackageShell service;

    public RequestResultHandler(PackageShell packageShell) {
        this.service = packageShell;
    }

    public final void onRequestResult(int i, int i2) {
        // Other request codes return here and skip the removal at the end.
        if (i != 14045) {
            return;
        }
        // A result of 0 starts the shell; anything else stops the service
        if (i2 == 0) {
            this.service.connected = true;
            PackageShell packageShell = this.service;
            packageShell.start();
        } else {
            this.service.service.stopSelf();
        }
        fn.f_2.i.removeIf(new fn.c_2(this, 1));
    }
}
