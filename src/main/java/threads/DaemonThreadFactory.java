/*
 * Thread factory that gives every thread the same given name and sets its daemon flag from the
 * constructor argument.
 */
package threads;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class DaemonThreadFactory implements ThreadFactory {

    public final String name;

    public final boolean daemon;

    public DaemonThreadFactory(final String name, final boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final TimeZone zone = _UtilJvmKt.UTC;
        final Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(daemon);
        return thread;
    }
}
