/*
 * Packs four one-argument callbacks into one class, with mode choosing how value, first, second
 * and index are cast and used. Mode 0 adds post-template field cards to a lazy list, and mode 1
 * fills a notification builder. Mode 2 passes a clamped slice of text on, and any other mode
 * forwards a changed selection.
 */
package community2

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.app.NotificationCompat
import app.dto.PostTemplateField
import com.tiegoo.xyy1.R
import eu.kanade.tachiyomi.data.notification.NotificationReceiver
import feedback.FeedbackController
import notifier.NotificationConfig
import resources.StringIds
import app.notify.AutoIconProvider

// Class Name: MultiModeFunction1
public class MultiModeFunction1(
    private val index: Int,
    private val first: Any?,
    private val second: Any?,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Notification form, which uses mode 1: count becomes index, the config goes in first and the
     * content URI goes in second.
     */
    public constructor(config: NotificationConfig, count: Int, contentUri: Uri) : this(count, config, contentUri, 1)

    /**
     * Field-card form, which uses mode 0: the field goes in first and the change callback second.
     */
    public constructor(item: PostTemplateField, onChange: Function2<*, *, *>, index: Int) : this(index, item, onChange, 0)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = value as LazyListScope
                // One card is emitted per entry of this three-entry list, so items always receives
                // a count of 3. Each card gets the list, the field, the callback and index.
                val list = listOf("text", "textarea", "select")
                val size = list.size
                val contentType = KeyLambda(list, 2)
                val onChange = second as Function2<*, *, *>
                val item = first as PostTemplateField
                val itemContent = composableLambdaInstance(-632812321, true, CardScope(list, item, onChange, index))
                scope.items(size, null, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            1 -> {
                val builder = value as NotificationCompat.Builder
                val config = first as NotificationConfig
                // Here index holds the count passed to the notification constructor and serves as
                // the quantity for the title string.
                builder.setContentTitle(AutoIconProvider.countString(config.context, StringIds.titleWithCount, index))
                val context = config.context
                builder.setContentText(AutoIconProvider.string(context, StringIds.contentText))
                builder.setSmallIcon(R.drawable.ic_mihon)
                builder.setContentIntent(NotificationReceiver.openUriPendingIntent(context, second as Uri))
                Unit
            }
            2 -> {
                val start = value as Int
                // Here index is the window length. With index 5 and start 2, end is 7. For text of
                // length 4, end exceeds the length, so the slice runs from 2 to 4. A negative end
                // from Int overflow also falls back to the text length.
                val end = index + start
                val text = first as CharSequence
                // Clamp the end of the window to the text length
                val chunk = text.subSequence(start, if (end < 0 || end > text.length) text.length else end)
                (second as (CharSequence) -> Any?).invoke(chunk)
            }
            else -> {
                val selected = value as Int
                // Picking the index that is already selected does nothing. Otherwise the new index
                // goes to the first callback and the feedback controller is asked to perform.
                if (selected == index) {
                    Unit
                } else {
                    (first as (Int) -> Any?).invoke(selected)
                    (second as FeedbackController).perform(9)
                    Unit
                }
            }
        }
    }
}
