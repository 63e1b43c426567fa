/*
 * Callback that receives a WorkKey and a success flag.
 */
package work.scheduler;

import app.tracker.adapter.WorkKey;

public interface CompletionListener {
    void onComplete(WorkKey task, boolean success);
}
