/*
 * Reads whether notifications are enabled through NotificationManagerCompat and writes that flag
 * into the screen model's state. copy() leaves all other state fields unchanged.
 */
package app.jobs

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationStatusLoader(
    private val context: Context,
    private val screenModel: LaunchArgs,
) {
    fun load() {
        val manager =
            NotificationManagerCompat.from(context)

        val areEnabled: Boolean = manager.areNotificationsEnabled()

        screenModel.mutableState.value =
            screenModel.mutableState.value.copy(enabled = areEnabled)
    }
}
