/*
 * Wraps the platform's share chooser for plain text.
 */
package app.ui.lazy

import android.content.Context
import android.content.Intent

/** Shares text with another app; only the member a built file calls (ToastThunk returns its result). */
object ShareHelper {

    /** Opens the system's chooser to send [text] as plain text. */
    @JvmStatic
    fun share(context: Context, text: String?): Any {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The new-task flag lets this start from a context that is not an Activity, such as the
        // application context.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
