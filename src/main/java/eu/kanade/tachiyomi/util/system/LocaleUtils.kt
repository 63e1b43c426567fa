/*
 * Holds clipboard copying as a static helper: copyToClipboard fetches the clipboard service and
 * sets a plain-text clip on it.
 */
package eu.kanade.tachiyomi.util.system

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The system helpers that the first commit's files call on LocaleUtils; only those a built file calls. */
object LocaleUtils {

    /** Puts [content] on the clipboard as plain text under [label]. */
    @JvmStatic
    fun copyToClipboard(context: Context, label: String?, content: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The new clip replaces whatever was on the clipboard before.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, content))
    }
}
