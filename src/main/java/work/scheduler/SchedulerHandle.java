/*
 * Scheduler contract: report enabled state, cancel by string, schedule a batch of tasks.
 */
package work.scheduler;

import app.tracker.adapter.Task;

public interface SchedulerHandle {
    boolean isEnabled();

    void cancel(String tag);

    void schedule(Task... tasks);
}
