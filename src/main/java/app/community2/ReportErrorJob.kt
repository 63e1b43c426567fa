/*
 * Hands a failure and the detail model's draftSource to FileUtils.reportError.
 */
package app.community2

import app.notify.FileUtils

internal suspend fun ReportErrorJob(error: Throwable, model: ThreadDetailModel) {
    FileUtils.reportError(error, model.draftSource)
}
