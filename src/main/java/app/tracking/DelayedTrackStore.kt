/*
 * Keeps pending progress in its own preferences file, with one Float entry per track id.
 */
package app.tracking

import android.content.Context

/**
 * The tracker progress that could not be sent (offline, or the tracker failed): a track's last chapter read,
 * kept by track id until DelayedTrackingUpdateJob sends it.
 */
class DelayedTrackStore(context: Context) {

    private val prefs = context.getSharedPreferences("tracking_queue", Context.MODE_PRIVATE)

    /** Keeps [lastChapterRead] for [trackId], in place of what was kept for it. */
    fun addItem(trackId: Long, lastChapterRead: Float) {
        // The key is the id's decimal text, so adding the same track again overwrites its value.
        // The write is applied in the background.
        prefs.edit().putFloat(trackId.toString(), lastChapterRead).apply()
    }

    /** Forgets what was kept for [trackId]. */
    fun clearAtIndex(trackId: Long) {
        // Removing an id that was never added changes nothing.
        prefs.edit().remove(trackId.toString()).apply()
    }

    /**
     * Values that are not Float are skipped. A key that is not numeric makes toLong throw.
     */
    fun getAll(): List<DelayedTrackingItem> =
        prefs.all.mapNotNull { (key, value) -> (value as? Float)?.let { DelayedTrackingItem(key.toLong(), it) } }
}
