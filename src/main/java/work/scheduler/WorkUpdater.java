/*
 * A Runnable that rewrites a stored work spec from newWork and refreshes its tags. It passes the
 * old item's state, attempt count, enqueue time, period count and override values, plus its
 * generation raised by one, into Task.copy over newWork, adjusts overrides, runs SpecPreparer, and
 * writes the result through the spec DAO's update statement. It then runs the components'
 * RemoveStatement for the id, adds the given ids through addTags, and, when no reschedule is
 * needed, sets the scheduled time to -1 and deletes the id through u().
 */
package work.scheduler;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.List;
import java.util.Set;

import app.tracker.adapter.ComponentHolder;
import app.tracker.adapter.ContentType;
import app.tracker.adapter.RemoveStatement;
import app.tracker.adapter.Task;
import app.tracker.adapter.TaskUpdateStatement;
import dbsupport.ComposerState;
import enqueue.SpecPreparer;
import sqlite.SupportSqlStatement;
import util2.WorkState;

public final class WorkUpdater implements Runnable {

    public final WorkDatabase database;
    public final Task work;
    public final Task newWork;
    public final List tags;
    public final String workId;
    public final Set ids;
    public final boolean rescheduleNeeded;

    public WorkUpdater(WorkDatabase database, Task work, Task newWork, List tags, String workId, Set ids, boolean rescheduleNeeded) {
        this.database = database;
        this.work = work;
        this.newWork = newWork;
        this.tags = tags;
        this.workId = workId;
        this.ids = ids;
        this.rescheduleNeeded = rescheduleNeeded;
    }

    @Override
    public final void run() {
        WorkDatabase database = this.database;
        ContentType specDao = database.v();
        ComponentHolder components = database.w();
        Task work = this.work;
        WorkState state = work.state;
        long enqueueTime = work.enqueueTime;
        // Example: a stored generation of 3 is passed to the copy as 4.
        int generation = work.generation + 1;
        long overrideTime = work.overrideTime;
        int overrideGeneration = work.overrideGeneration;
        Task newWork = this.newWork;
        Task newTask = Task.copy(newWork, null, state, null, null, work.attemptCount, enqueueTime, work.periodCount, generation, overrideTime, overrideGeneration, 12835837);
        // Only when newWork's overrideGeneration is exactly 1 does its overrideTime replace the
        // copy's, and the copy's overrideGeneration rises by one, e.g. 2 becomes 3.
        if (newWork.overrideGeneration == 1) {
            newTask.overrideTime = newWork.overrideTime;
            newTask.overrideGeneration++;
        }
        // SpecPreparer receives the adjusted copy, so its input already holds the override
        // changes.
        Task prepared = SpecPreparer.prepare(this.tags, newTask);
        String str = this.workId;
        Set<String> set = this.ids;
        boolean needsReschedule = this.rescheduleNeeded;

        WorkDatabase db = specDao.database;
        db.b();
        db.c();

        try {
            TaskUpdateStatement taskDao = specDao.updateStatement;
            // The statement is released in finally even if binding or the update throws; q() is
            // reached only when both succeed.
            SupportSqlStatement statement = taskDao.acquire();
            try {
                taskDao.bind(statement, prepared);
                statement.executeUpdateDelete();
            } finally {
                taskDao.release(statement);
            }

            db.q();
        } finally {
            db.k();
        }

        // This second c()/q()/k() sequence, on the components' primary database, starts only after
        // the spec update block has finished.
        WorkDatabase w_db = (WorkDatabase_Impl) components.primary;
        w_db.b();
        ComposerState tagTaskDao = (RemoveStatement) components.tertiary;
        SupportSqlStatement statement = tagTaskDao.acquire();
        // Index 1 is the only bound parameter, the work id.
        statement.bindString(1, str);
        try {
            w_db.c();
            try {
                statement.executeUpdateDelete();
                w_db.q();
            } finally {
                w_db.k();
            }
        } finally {
            tagTaskDao.release(statement);
        }

        // addTags runs after the RemoveStatement has executed for this id, so the new set is added
        // afterwards.
        components.addTags(str, set);

        // With rescheduleNeeded false, the scheduled time becomes -1 and u() deletes by id; with
        // true, both are left unchanged.
        if (!needsReschedule) {
            specDao.markScheduled(-1L, str);
            database.u().delete(str);
        }
    }
}
