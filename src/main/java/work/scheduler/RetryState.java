/*
 * BaseState wrapping one Outcome, stored as given.
 */
package work.scheduler;

import util2.Outcome;

public final class RetryState extends BaseState {

    public final Outcome cause;

    public RetryState(Outcome cause) {
        super();
        this.cause = cause;
    }
}
