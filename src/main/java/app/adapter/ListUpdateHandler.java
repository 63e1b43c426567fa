/*
 * Handler callback whose behaviour is chosen by kind: kind 0 clears a DataChangeObserver's changed
 * flag, and kind 1 turns messages with what 1 or 2 into a ListChangeTask for an Alignment,
 * cancelling any task still pending first.
 */
package app.adapter;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.compose2.Alignment;

public final class ListUpdateHandler implements Handler.Callback {

	public final int kind;

	public final Object target;

	public ListUpdateHandler(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (this.kind) {
			case 0:
				((DataChangeObserver) this.target).changed = false;
				return true;
			case 1:
				int i = msg.what;
				Alignment alignment = (Alignment) this.target;
				// what 8 is consumed without work; any value other than 1, 2 or 8 is reported
				// unhandled by returning false.
				if (i != 1 && i != 2) {
					if (i != 8) {
						return false;
					}
				}
				else {
					AsyncTask asn = alignment.pendingTask;
					if (asn != null) {
						asn.cancel(true);
					}
					alignment.pendingTask = new ListChangeTask(alignment, msg.what, (List)msg.obj);
					alignment.pendingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				}
				return true;
			default:
				if (msg.what != 0) return false;
				app.ui4.Alignment d = (app.ui4.Alignment) target;
				if (msg.obj != null) {
					throw new ClassCastException();
				}
				synchronized(d.lock) {
					throw null;
				}
		}
	}
}
