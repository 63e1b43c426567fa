/*
 * A CancellationException that records an int reason given at construction; its message stays
 * null.
 */
package work.scheduler;

import java.util.concurrent.CancellationException;

public final class CancelledException extends CancellationException {

    public final int reason;

    public CancelledException(int reason) {
        this.reason = reason;
    }
}
