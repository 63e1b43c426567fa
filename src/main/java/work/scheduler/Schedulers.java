/*
 * Static helpers that pull work from the database and hand it to a list of schedulers.
 * scheduleAndNotify reads pending work, a limited eligible batch and the full eligible list inside
 * one c()/q()/k() block, stamping the first two with the current time through setLastScheduled.
 * The combined stamped batch then goes to enabled schedulers, and the full eligible list goes only
 * to disabled ones.
 */
package work.scheduler;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

import app.tracker.adapter.ContentType;
import app.tracker.adapter.Task;
import util2.Registry;
import util2.SchedulerConfig;
import util2.TimeSource;

public abstract class Schedulers {

    public static final int FLAG_NONE = 0;

    /**
     * One timestamp is taken before the loop, so every task in a batch gets the same value; an
     * empty list reads no time and writes nothing.
     */
    public static void setLastScheduled(ContentType contentType, TimeSource clock, ArrayList list) {
        if (list.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();

            for (Task task : (ArrayList<Task>) list) {
                contentType.markScheduled(currentTimeMillis, task.id);
            }
        }
    }

    public static void scheduleAndNotify(SchedulerConfig config, WorkDatabase database, List list) {
        // A null or empty scheduler list skips all database work, not just the notifications.
        if (list != null && list.size() != 0) {
            ContentType contentType = database.v();
            database.c();

            ArrayList toNotify;
            ArrayList stopped;
            try {
                ArrayList scheduled = contentType.getPendingWork();
                setLastScheduled(
                    contentType, config.clock, scheduled
                );

                // schedulerLimit caps only this query; pending items are appended afterwards, so
                // the batch can exceed it. Example: limit 20 with 5 pending gives up to 25 tasks.
                toNotify = contentType.getEligibleWork(
                    config.schedulerLimit
                );
                setLastScheduled(
                    contentType, config.clock, toNotify
                );
                toNotify.addAll(scheduled);

                // Read inside the same block but never stamped; this list goes only to schedulers
                // reporting disabled.
                stopped = contentType.getAllEligibleWork();
                database.q();
            } finally {
                // k() runs even if a query throws; on that path the exception propagates and
                // neither list is used.
                database.k();
            }

            if (toNotify.size() > 0) {
                // One array is built and the same instance is passed to every enabled scheduler.
                Task[] tasks = (Task[]) toNotify.toArray(new Task[toNotify.size()]);

                for (SchedulerHandle scheduler : (List<SchedulerHandle>) list) {
                    if (scheduler.isEnabled()) {
                        scheduler.schedule(tasks);
                    }
                }
            }

            if (stopped.size() > 0) {
                Task[] tasks = (Task[]) stopped.toArray(new Task[stopped.size()]);

                for (SchedulerHandle scheduler : (List<SchedulerHandle>) list) {
                    // Disabled schedulers receive only the full eligible list, and enabled ones
                    // never get it here.
                    if (!scheduler.isEnabled()) {
                        scheduler.schedule(tasks);
                    }
                }
            }
        }
    }

    static {
        Registry.createTag("Schedulers");
    }
}
