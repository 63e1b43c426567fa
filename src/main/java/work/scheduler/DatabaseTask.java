/*
 * For one work id, a Callable that appends the ids from the database's w() lookup to a
 * caller-supplied list and returns the work record loaded through v().
 */
package work.scheduler;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DatabaseTask implements Callable {

    public final StateStore database;
    public final ArrayList outputIds;
    public final String workId;

    public DatabaseTask(StateStore database, ArrayList outputIds, String workId) {
        this.database = database;
        this.outputIds = outputIds;
        this.workId = workId;
    }

    @Override
    public final Object call() {
        WorkDatabase workDatabase = this.database.workDatabase;
        String id = this.workId;

        ArrayList outputIds = workDatabase.w().listFor(id);
        // Appends rather than replaces, so the caller's list keeps earlier entries and sees these
        // only after call() returns.
        this.outputIds.addAll(outputIds);

        return workDatabase.v().loadWork(id);
    }
}
