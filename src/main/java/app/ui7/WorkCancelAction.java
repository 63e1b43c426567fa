/*
 * A no-argument callback whose kind chooses what to do with the stored object. Kind 0 wraps it as
 * a String in a new c0_2 and passes that with i1.f1_2.e to i1.e_2.z. Kind 1 hands it to h7.a_2.a.
 * Kind 2 treats it as an s_2, cancels scheduled jobs and runs one pooled update. Any other kind
 * calls a() on it. The stored object must have the type its kind expects, otherwise the cast
 * throws ClassCastException.
 */
package app.ui7;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import app.tracker.adapter.v_2;

import i3.c0_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import y6.p_2;
import y6.s_2;

public final class WorkCancelAction implements Function0 {
    public final Object workContext;
    public final int kind;

    public WorkCancelAction(Object workContext, int kind) {
        this.kind = kind;
        this.workContext = workContext;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return i1.e_2.z(new c0_2(6, (String) workContext, 0L), i1.f1_2.e);
            case 1:
                p_2 request = (p_2) workContext;
                // getClass() throws NullPointerException when the stored object is null, so a null
                // fails here before h7.a_2.a is reached.
                request.getClass();
                h7.a_2.a(request);
                return Unit.INSTANCE;
            case 2:
                s_2 workManager = (s_2) workContext;
                workManager.getClass();
                int sdk = Build.VERSION.SDK_INT;
                String scheduler = b7.e_2.m;
                Context context = workManager.y;
                // On API level 34 and above, cancelAll() is called first; the per-job loop that
                // follows runs on every API level.
                if (sdk >= 34) {
                    b7.b_2.b(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ArrayList pendingWorkInfoIds = b7.e_2.e(context, jobScheduler);
                // A null or empty list skips the loop, so no job is cancelled by id.
                if (pendingWorkInfoIds != null && !pendingWorkInfoIds.isEmpty()) {
                    Iterator iterator = pendingWorkInfoIds.iterator();
                    while (iterator.hasNext()) {
                        JobInfo jobInfo = (JobInfo) iterator.next();
                        b7.e_2.d(jobScheduler, jobInfo.getId());
                    }
                }
                WorkDatabase workDatabase = workManager.A;
                v_2 dao = workDatabase.v();
                WorkDatabase daoDatabase = dao.a;
                daoDatabase.b();
                i1.a_2 statementPool = dao.n;
                n6.i_2 acquire = statementPool.a();
                // The update runs between c() and q(). k() sits in a finally block so it runs even
                // if the update throws, and the outer finally returns the statement to the pool
                // with l() in either case.
                try {
                    daoDatabase.c();
                    try {
                        acquire.executeUpdateDelete();
                        daoDatabase.q();
                    } finally {
                        daoDatabase.k();
                    }
                } finally {
                    statementPool.l(acquire);
                }
                // Runs only after the update block and both finally clauses have finished, and
                // passes workManager.z, the database and workManager.C.
                y6.j.b(workManager.z, workDatabase, workManager.C);
                return Unit.INSTANCE;
            default:
                zk.b_2 supplier = (zk.b_2) workContext;
                return supplier.a();
        }
    }
}
