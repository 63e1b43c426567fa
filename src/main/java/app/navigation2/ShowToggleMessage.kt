/*
 * Shows a toast whose text depends on enabled: the enabled message when true, otherwise the
 * disabled message.
 */
package app.navigation2

import android.content.Context
import app.i18n.StringIds
import eu.kanade.tachiyomi.util.system.showToast

class ShowToggleMessage(
    private val enabled: Boolean,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val message = if (enabled) StringIds.enabledMessage else StringIds.disabledMessage
        context.showToast(message)
    }
}
