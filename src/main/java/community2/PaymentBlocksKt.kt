/*
 * Several click handlers share this one class: three untyped slots plus kind decide what invoke
 * does and how the slots are cast. Kind 0 marks an inbox reply read and opens its thread. Kind 1
 * opens a thread from a board feed. Kind 2 toggles a manga pin with haptic feedback. Kind 3 opens
 * an item's first link. Kind 4 stores a string and raises a flag. Every other kind applies a
 * theme. Each slot must hold exactly the type its kind casts to, or invoke throws
 * ClassCastException.
 */
package community2

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.UriHandler
import app.community2.CommunityReplyInboxScreenModel
import app.community2.MarkBoardReadAction
import app.cover.PinnableManga
import app.dto.CommunityReplyInboxItem
import app.dto.CommunityThreadDto
import app.navigation.ItemModel
import app.theme.ThemeMode
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.launch

class PaymentBlocksKt(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {
    /**
     * Builds kind 1 and swaps the argument order, so screen goes in second and navigator goes in
     * third, matching the casts in branch 1.
     */
    constructor(
        thread: CommunityThreadDto,
        navigator: Navigator,
        screen: CommunityThreadFeedScreen,
    ) : this(thread, screen, navigator, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val item = first as CommunityReplyInboxItem
                val model = second as CommunityReplyInboxScreenModel
                val navigator = third as Navigator
                // Marking read is launched in the model's screenModelScope and is not awaited, so
                // navigation below happens right away. A null id skips marking but does not stop
                // navigation.
                item.getIdValue()?.let { id -> model.screenModelScope.launch { MarkBoardReadAction(model, id).run() } }
                // A null or blank thread id skips navigation.
                item.getThreadIdValue()?.takeIf { it.isNotBlank() }?.let { threadId -> navigator.push(CommunityThreadScreen(threadId)) }
            }

            1 -> {
                val thread = first as CommunityThreadDto
                val screen = second as CommunityThreadFeedScreen
                val navigator = third as Navigator
                // The current thread is passed as initialThread along with the feed's boardId. If
                // the id is null, nothing is pushed.
                thread.getIdValue()?.let { threadId -> navigator.push(CommunityThreadScreen(threadId, screen.boardId, initialThread = thread)) }
            }

            2 -> {
                val action = first as (PinnableManga, Boolean, Boolean, Boolean) -> Unit
                val row = second as PinnableManga
                val haptic = third as HapticFeedback
                // The callback receives the inverted pin state plus two true flags; the callback
                // itself decides what those flags mean.
                action(row, !row.isPinned, true, true)
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            }

            3 -> {
                val model = first as ItemModel
                val onOpenFirstUrl = second as ((ItemModel) -> Unit)?
                val uriHandler = third as UriHandler
                val url = model.items.firstOrNull()?.url
                // A supplied callback takes precedence, and then the url is not opened here.
                if (onOpenFirstUrl != null) {
                    onOpenFirstUrl(model)
                } else if (!url.isNullOrBlank()) {
                    url?.let { link ->
                        runCatching {
                            // Failures from openUri are caught and only printed, so an unopenable
                            // link does not throw out of the click.
                            uriHandler.openUri(link)
                        }.onFailure {
                            println("Failed to open url: $link")
                        }
                    }
                }
            }

            // The string is written into the first state before the boolean state is set to true.
            4 -> {
                (second as MutableState<String>).value = first as String
                (third as MutableState<Boolean>).value = true
            }

            else -> {
                (first as (ThemeMode) -> Unit)((second as ThemeMode))
                ((third as Context) as? Activity)?.let(d4.c_2::i)
            }
        }
    }
}
