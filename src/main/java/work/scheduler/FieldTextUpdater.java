/*
 * A Callable with two modes over the same DefaultSource. Mode 0 only reads the cached spec: it
 * returns true when the spec is not ENQUEUED, or when an enqueued periodic or retried item's next
 * run time is still ahead, and false otherwise. Any other mode works on stored data: if the DAO
 * reports the id as ENQUEUED, it sets RUNNING, runs the attempt update and sets the stop reason to
 * -256, returning true; otherwise it changes nothing and returns false.
 */
package work.scheduler;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

import app.tracker.adapter.ContentType;
import app.tracker.adapter.Task;
import dbsupport.ComposerState;
import sqlite.SupportSqlStatement;
import util2.Registry;
import util2.WorkState;

public final class FieldTextUpdater implements Callable {

    public final int mode;
    public final DefaultSource holder;

    public FieldTextUpdater(DefaultSource holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        WorkState enqueued = WorkState.ENQUEUED;
        DefaultSource source = this.holder;

        // Only mode 0 is special-cased; every other value, negatives included, takes the default
        // branch.
        switch (mode) {
            case 0: {
                Task task = source.spec;
                Boolean result;
                // A spec that is not ENQUEUED returns true at once, without any timing check.
                if (task.state != enqueued) {
                    String tag = UserHomeViewModel.TAG;
                    Registry.get().getClass();
                    result = true;
                } else {
                    // Inside this branch the state is already ENQUEUED, so the test reduces to
                    // periodic or at least one earlier attempt; a first one-time run skips the
                    // time check and returns false.
                    if (task.isPeriodic() || task.state == enqueued && task.attemptCount > 0) {
                        source.clock.getClass();
                        // Example: nextRunTime 10000 with now 9000 returns true; at now 10000 or
                        // later it falls through to false.
                        if (System.currentTimeMillis() < task.nextRunTime()) {
                            Registry registry = Registry.get();
                            String tag = UserHomeViewModel.TAG;
                            registry.getClass();
                            return true;
                        }
                    }
                    result = false;
                }
                return result;
            }
            default: {
                ContentType dao = source.specDao;
                String str = source.workId;
                boolean changed;
                // State is read from the DAO, not the cached spec, so this branch acts on what is
                // stored at call time.
                if (dao.getState(str) == enqueued) {
                    dao.setState(WorkState.RUNNING, str);
                    WorkDatabase db = dao.database;
                    db.b();
                    // counts this run as a new attempt
                    ComposerState attempts = dao.attemptStatement;
                    SupportSqlStatement statement = attempts.acquire();
                    // Set before the update runs, but any exception from binding or executing
                    // leaves the method, so a failed update never returns a value.
                    changed = true;
                    statement.bindString(1, str);
                    try {
                        // k() runs in a finally whether or not the update or q() throws, and the
                        // statement is released after that in the outer finally.
                        db.c();
                        try {
                            statement.executeUpdateDelete();
                            db.q();
                        } finally {
                            db.k();
                        }
                    } finally {
                        attempts.release(statement);
                    }
                    // The stop reason is written only after the attempt update block has finished.
                    dao.setStopReason(-256, str);
                } else {
                    changed = false;
                }
                return changed;
            }
        }
    }
}
