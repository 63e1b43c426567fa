/*
 * Hands a throwable and the model's settings to FileUtils.reportError.
 */
package app.community2

import app.notify.FileUtils

suspend fun Throwable.reportErrorCoroutine(self: ThreadScreenModel) {
    FileUtils.reportError(this, self.settings)
}
