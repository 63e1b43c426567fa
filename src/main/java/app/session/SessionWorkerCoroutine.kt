package app.session

import androidx.glance.session.SessionWorker
import kotlinx.coroutines.coroutineScope

suspend fun SessionWorker.sessionWorkerCoroutine(scope: WorkerScope): Any? {
    val context = applicationContext
    val taskGroup = SessionTaskGroup(context, UploadTask(this, scope), SyncTask(this, scope))

    return coroutineScope(taskGroup)
}
