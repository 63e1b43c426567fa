/*
 * Reacts to Shizuku stopping early by logging that fact, if the logger has level 2 enabled, and
 * then stopping the service that the shell belongs to.
 */
package app.extension2;

public final class ServiceKillHandler {
    public final PackageShell service;

    public ServiceKillHandler(PackageShell packageShell) {
        this.service = packageShell;
    }

    public final void handleKilled() {
        PackageShell packageShell = this.service;
        xk.c_2 logger = xk.a_2.b;
        if (logger.b(2)) {
            logger.a(2, x6.e0_2.v(packageShell), "Shizuku was killed prematurely");
        }
        packageShell.service.stopSelf();
    }
}
