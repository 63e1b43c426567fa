/*
 * Several small UI content lambdas and one coroutine-context fold step share a single two-argument
 * function type, chosen by kind. Kinds 0 and 5 show an error-colored status label for a reply or a
 * comment that is not visible. Kind 1 shows a cache type name. Kind 2 animates slot content
 * horizontally. Kind 3 shows a flag label. Kind 4 merges one context element into an accumulated
 * context. Every other kind shows a switch. Only kind 4 reads p1 and p2; the other kinds use only
 * target and flag.
 */
package community2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.cache.ui.CacheType
import app.comment.MangaCommentUiModel
import app.components.AnimatedSlotContent
import app.dto.CommunityReplyDto
import app.ui.Dimens
import app.widgets.FlagLabel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

class ScreenContentLambda2(
    val target: Any?,
    val flag: Boolean,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Same as the primary constructor, but takes flag before target.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    // The leading number is ignored; this form always renders the flag label.
    constructor(variant: Int, target: String, flag: Boolean) : this(target, flag, 3)

    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 ->
                run {
                    if (flag) {
                        val reply = target as CommunityReplyDto
                        // A null or visible status renders nothing. Known statuses map to fixed
                        // labels, and any other status text is shown as it is.
                        if (reply.getStatus() != null && reply.getStatus() != "visible") {
                            val text =
                                when (reply.getStatus()) {
                                    "deleted" -> "已删"
                                    "hidden" -> "隐藏"
                                    "pending" -> "待审"
                                    "visible" -> "可见"
                                    else -> reply.getStatus()
                                } ?: "可见"
                            androidx.compose.material3.Text(text = text, style = androidx.compose.material3.MaterialTheme.typography.labelSmall, color = androidx.compose.material3.MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
                        }
                    }
                }

            1 ->
                run {
                    val type = target as CacheType
                    androidx.compose.material3.Text(
                        text = type.name,
                        fontSize = 11.sp,
                        fontWeight = if (flag) FontWeight.Bold else FontWeight.SemiBold,
                        style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                    )
                }

            2 ->
                run {
                    // flag controls visibility. The content expands horizontally when shown and
                    // shrinks horizontally when hidden.
                    AnimatedVisibility(
                        visible = flag,
                        enter = expandHorizontally(),
                        exit = shrinkHorizontally(),
                    ) { AnimatedSlotContent(target as h0.e_2) }
                }

            3 ->
                run {
                    FlagLabel(flag, target as String)
                }

            4 ->
                run {
                    val context = p1 as CoroutineContext
                    val element = p2 as CoroutineContext.Element
                    // An element that is not copyable is simply added, and it replaces any element
                    // with the same key in the accumulated context.
                    if (element !is CopyableThreadContextElement<*>) {
                        context + element
                    } else {
                        // Elements of the other context that have not been merged yet.
                        @Suppress("UNCHECKED_CAST")
                        val leftover = target as Ref.ObjectRef<CoroutineContext>
                        // Looks for an element with the same key that is still waiting in
                        // leftover.
                        val newElement = leftover.element[element.key]
                        if (newElement == null) {
                            // With no counterpart, the element is copied for the child when flag
                            // is set; otherwise it is added unchanged.
                            context + if (flag) element.copyForChild() else element
                        } else {
                            // Removing the key marks the counterpart as used, so after the fold
                            // leftover holds only unmatched elements. Example: leftover holds A
                            // and B and the fold meets A. Leftover becomes just B, and the result
                            // gets A combined with its counterpart through mergeForChild.
                            leftover.element = leftover.element.minusKey(element.key)
                            context + element.mergeForChild(newElement)
                        }
                    }
                }

            5 ->
                run {
                    // Same rule as kind 0, but for comments. The status is read once, and pending,
                    // hidden and deleted get their own labels here.
                    if (flag) {
                        (target as MangaCommentUiModel).status
                            ?.takeIf { it != "visible" }
                            ?.let { status ->
                                val text =
                                    when (status) {
                                        "pending" -> "待审"
                                        "hidden" -> "已隐藏"
                                        "deleted" -> "已删除"
                                        else -> status
                                    }
                                androidx.compose.material3.Text(text = text, style = androidx.compose.material3.MaterialTheme.typography.labelSmall, color = androidx.compose.material3.MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
                            }
                    }
                }

            else ->
                run {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // target is the change callback. The switch only displays flag, so the
                        // callback must update whatever supplies flag for the switch to visibly
                        // toggle.
                        androidx.compose.material3.Switch(checked = flag, onCheckedChange = target as (Boolean) -> Unit, modifier = Modifier.padding(start = Dimens.itemSpacing))
                    }
                }
        }
}
