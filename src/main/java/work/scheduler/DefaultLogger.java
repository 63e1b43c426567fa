/*
 * BaseState that creates its own DefaultOutcome as its Outcome field.
 */
package work.scheduler;

import util2.DefaultOutcome;
import util2.Outcome;

public final class DefaultLogger extends BaseState {

    public final Outcome logger;

    public DefaultLogger() {
        super();
        logger = new DefaultOutcome();
    }
}
