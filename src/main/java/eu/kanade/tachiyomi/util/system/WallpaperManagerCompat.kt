/*
 * Posts a notification under a caller-chosen id on a named channel, creating that channel the
 * first time it is missing, and removes a notification by id. The two calls share only the id, so
 * posting again with the same id replaces the one already shown.
 */
package eu.kanade.tachiyomi.util.system

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.tiegoo.xyy1.R

/** Posts and removes the app's notifications. */
object WallpaperManagerCompat {
    /**
     * Posts notification [id] on [channelId] (made when the system has no channel of that id), with the app's
     * icon and whatever [block] sets on it.
     */
    fun notify(context: Context, id: Int, channelId: String, block: NotificationCompat.Builder.() -> Unit) {
        val manager = NotificationManagerCompat.from(context)
        // An existing channel keeps its own importance and name; only a missing one is made here,
        // at low importance and named by its id.
        if (manager.getNotificationChannelCompat(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_LOW).setName(channelId).build(),
            )
        }
        // block runs after the small icon is set, so it can replace that icon as well as add
        // content.
        val notification = NotificationCompat.Builder(context, channelId).setSmallIcon(R.drawable.ic_mihon).apply(block).build()
        manager.notify(id, notification)
    }

    fun cancelNotification(context: Context, id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }
}
