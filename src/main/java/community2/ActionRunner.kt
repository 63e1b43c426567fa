/*
 * Packs several deferred actions into one no-argument callable. kind picks the branch that invoke
 * runs, and each branch reads the four slots extra, holder, callback and target as its own types.
 * Kinds 0, 1 and 5 to 8 pass their slots on to functions elsewhere. Kind 2 submits a search query,
 * 3 opens a link, 4 moves work to the foreground and notifies the foreground service, and every
 * other kind launches a coroutine. Nothing is checked when the runner is built, so a slot of the
 * wrong type shows up only as a ClassCastException when invoke runs.
 */
package community2

import actions.ContextActions
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.WorkForegroundUpdater
import app.community2.SourceFilterData
import app.community2.ThreadScreenModel
import app.cover.MangaDetailScreen
import manga.MangaDetailScreenModel
import scan.ScanSource
import app.ui7.AwaitAndInvokeLambda
import app.selection.ItemSelectionScreen
import selection.SelectionAction
import source.SourceActions
import app.model.Version
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import java.util.UUID

// Each kind selects one of several deferred actions that share this class.
class ActionRunner(
    val kind: Int, 
    val extra: Any?,
    val holder: Any?,
    val callback: Any?,
    val target: Any?
) : Function0<Any?> {
    /**
     * Reorders its arguments so that key becomes kind, scope goes to extra, first to holder, state
     * to callback and second to target, which is the layout the else branch of invoke reads.
     */
    constructor(scope: CoroutineScope, first: Any?, second: Any?, state: MutableState<*>, key: Int) : this(key, scope, first, state, second)
    override fun invoke(): Any? {
        when (kind) {
            0 -> return resetDraftIfIdle(extra as ThreadScreenModel, holder as State<*>, callback as MutableState<*>, target as MutableState<*>)
            1 -> return dismissSheetIfIdle(extra as SourceFilterData, holder as State<*>, callback as MutableState<*>, target as MutableState<*>)
            2 -> {
                val query = extra as String
                // A query that is empty or only whitespace returns before holder, z1.f_2.a or the
                // target step run, so none of them sees a blank search.
                if (query.isBlank()) return Unit
                (holder as Function1<String, Unit>)(query)
                z1.f_2.a(callback as z1.f_2)
                // target may be null, and then the last step is skipped; a non-null target must
                // also be a u2.i1_2 or the cast throws.
                val releaser = (target as u2.n2_2?) ?: return Unit
                (releaser as u2.i1_2).a()
                return Unit
            }
            3 -> {
                val context = callback as Context
                val url = target as String
                // runCatching discards any failure from startActivity, such as no activity
                // handling ACTION_VIEW for the URI, so the branch still reaches the force check.
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                // holder runs only when force is zero or negative; with force 1 the link is opened
                // and holder is not called.
                if ((extra as Version).force <= 0) (holder as Function0<Unit>)()
                return Unit
            }
            4 -> {
                // Moves the enqueued work into the foreground and notifies the foreground service.
                val worker = extra as WorkForegroundUpdater
                val id = holder as UUID
                val info = callback as ForegroundInfo
                val context = target as Context
                val stringId = id.toString()
                // The record is looked up by the UUID's string form, and the same string is the
                // key for processor.g and processor.f below.
                val record = worker.c.j(stringId)
                // A missing record, or one whose b.a() is true, throws before any foreground
                // change is made.
                if (record == null || record.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = worker.b
                // Holding processor.k makes the removal from g, the lock creation and the insert
                // into f one step for any other code that synchronizes on the same object.
                synchronized(processor.k) {
                    Logger.c()
                    val task = processor.g.remove(stringId)
                    // Only an id still present in g is moved, so a repeated call for the same id
                    // starts no second foreground service intent; the notify intent below is still
                    // sent.
                    if (task != null) {
                        // The lock is created and acquired only while processor.a is null, so
                        // later moves reuse the one already set.
                        if (processor.a == null) {
                            val newLock = h7.j.a(processor.b, "ProcessorForegroundLck")
                            processor.a = newLock
                            newLock.acquire()
                        }
                        processor.f[stringId] = task
                        val intent = SystemForegroundDispatcher.a(processor.b, b1.b_2.u(task.a), info)
                        processor.b.startForegroundService(intent)
                    }
                }
                val lightId = b1.b_2.u(record)
                val action = SystemForegroundDispatcher.q
                // The notify intent carries the notification id, service type and notification
                // from info, plus both parts of the id derived from record, and it is sent each
                // time the record check passes.
                val resumeIntent = Intent(context, SystemForegroundService::class.java)
                resumeIntent.setAction("ACTION_NOTIFY")
                resumeIntent.putExtra("KEY_NOTIFICATION_ID", info.a)
                resumeIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.b)
                resumeIntent.putExtra("KEY_NOTIFICATION", info.c)
                resumeIntent.putExtra("KEY_WORKSPEC_ID", lightId.a)
                resumeIntent.putExtra("KEY_GENERATION", lightId.b)
                context.startService(resumeIntent)
                return null
            }
            5 -> return SourceActions.launchScan(extra as CoroutineScope, holder as ScanSource, callback as Context, target as i1.c1)
            6 -> return ItemSelectionScreen.handleAction(extra as CoroutineScope, holder as SelectionAction, target as Context, callback as MutableState<*>)
            7 -> return ContextActions.perform(extra as Context, holder as State<*>, callback as State<*>, target as State<*>)
            8 -> return MangaDetailScreen.launchAction(extra as CoroutineScope, holder as MangaDetailScreen, callback as Context, target as MangaDetailScreenModel)
            else -> {
                // Any kind outside 0 to 8, negative ones included, takes this branch, which
                // expects the slot layout of the secondary constructor.
                val errorAction = target as Function0<Unit>
                val setLoading = callback as MutableState<*>
                val body = holder as Function2<Any?, Throwable?, Unit>
                val loadingHandler = AwaitAndInvokeLambda(body, errorAction, setLoading, null)
                (extra as CoroutineScope).launch(block = loadingHandler as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
