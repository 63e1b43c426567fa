/*
 * A Runnable that first makes every scheduler in the shared list cancel the finished item's id,
 * then asks Schedulers to schedule work across that same list.
 */
package work.scheduler;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import app.tracker.adapter.WorkKey;
import util2.SchedulerConfig;

public final class NotifyTask implements Runnable {

    public final List pendingWork;
    public final WorkKey workSpec;
    public final SchedulerConfig config;
    public final WorkDatabase database;

    public NotifyTask(List pendingWork, WorkKey workSpec, SchedulerConfig config, WorkDatabase database) {
        this.pendingWork = pendingWork;
        this.workSpec = workSpec;
        this.config = config;
        this.database = database;
    }

    @Override
    public final void run() {
        List pendingWork = this.pendingWork;

        // The cast assumes every element is a SchedulerHandle; any other element throws
        // ClassCastException during this loop.
        for (SchedulerHandle pending : (List<SchedulerHandle>) pendingWork) {
            // Every scheduler cancels before scheduleAndNotify starts, so the new batch is handed
            // out only after the old id is cancelled everywhere.
            pending.cancel(this.workSpec.id);
        }

        // An empty list makes scheduleAndNotify return without touching the database.
        Schedulers.scheduleAndNotify(this.config, this.database, pendingWork);
    }
}
