/*
 * For each completion, a listener that hands a NotifyTask to the given executor, so cancelling the
 * item and rescheduling run wherever that executor runs them. The pending scheduler list,
 * configuration and database are shared by every task it creates.
 */
package work.scheduler;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

import app.tracker.adapter.WorkKey;
import util2.SchedulerConfig;

public final class ExecutorNotifier implements CompletionListener {

    public final Executor executor;
    public final List pending;
    public final SchedulerConfig configuration;
    public final WorkDatabase database;

    public ExecutorNotifier(Executor executor, List pending, SchedulerConfig configuration, WorkDatabase database) {
        this.executor = executor;
        this.pending = pending;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onComplete(WorkKey task, boolean success) {
        SchedulerConfig config = this.configuration;
        WorkDatabase database = this.database;

        // Each completion builds a fresh task over the same shared pending list, so the list's
        // contents are read when the task runs, not now.
        NotifyTask notifyTask = new NotifyTask(pending, task, config, database);
        executor.execute(notifyTask);
    }
}
