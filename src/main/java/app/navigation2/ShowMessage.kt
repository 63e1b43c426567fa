/*
 * Shows the notice message string as a toast in the given context when invoked.
 */
package app.navigation2

import android.content.Context
import app.i18n.StringIds
import eu.kanade.tachiyomi.util.system.showToast

class ShowMessage(
    private val context: Context,
) {
    suspend operator fun invoke() {
        context.showToast(StringIds.noticeMessage)
    }
}
