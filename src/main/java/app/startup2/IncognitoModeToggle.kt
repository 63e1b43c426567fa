/*
 * Keeps receiver registration and the ongoing notification in step with the flag. The receiver's
 * registered field guards both branches, so repeated calls never register twice or unregister an
 * unregistered receiver, while the notification is posted or cancelled on every call.
 */
package app.startup2

import android.content.IntentFilter

import androidx.core.content.ContextCompat

import eu.kanade.tachiyomi.App
import eu.kanade.tachiyomi.util.system.WallpaperManagerCompat

/**
 * Registers or unregisters the receiver that turns incognito mode off and
 * shows or cancels the matching notification.
 */
class IncognitoModeToggle(
    private val app: App,
) {
    suspend fun toggle(enabled: Boolean) {
        val receiver = app.incognitoModeReceiver
        if (enabled) {
            if (!receiver.registered) {
                val filter = IntentFilter("tachi.action.DISABLE_INCOGNITO_MODE")
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action.
                ContextCompat.registerReceiver(
                    receiver.context as App,
                    receiver,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
                receiver.registered = true
            }
            // The same id, -701, is passed to cancelNotification, so both branches address one
            // notification.
            WallpaperManagerCompat.notify(
                app,
                -701,
                "incognito_mode_channel",
            ) {
                setOngoing(true)
            }
        } else {
            if (receiver.registered) {
                (receiver.context as App).unregisterReceiver(receiver)
                receiver.registered = false
            }
            WallpaperManagerCompat.cancelNotification(app, -701)
        }
    }
}
