/*
 * Asks the download job whether it meets the condition under the flag, then emits that single
 * boolean result downstream.
 */
package app.flow

import eu.kanade.tachiyomi.data.download.DownloadJob
import eu.kanade.tachiyomi.util.system.DownloadCondition
import kotlinx.coroutines.flow.FlowCollector

suspend fun downloadJobEmit(job: DownloadJob, collector: FlowCollector<Boolean>, item: DownloadCondition, flag: Boolean) {
    val b = job.meetsCondition(item, flag)
    collector.emit(b)
}
