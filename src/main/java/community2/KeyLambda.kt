package community2

import app.comment.MangaCommentUiModel
import app.dto.CommunityReplyDto
import app.dto.CommunityReplyInboxItem

/** Lazy list lambda taking an item index; kinds 4, 6 and 10 return the item's key, the others only look the item up. */
class KeyLambda(val items: List<*>, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The extra function argument is accepted but not kept.
     */
    constructor(kind: Int, items: List<*>, function: Function1<*, *>) : this(items, kind)

    override fun invoke(p1: Any?): Any? {
        // Any Number is accepted, and a fractional value is truncated toward zero.
        val index = (p1 as Number).toInt()
        when (kind) {
            4 -> return ReplyInboxList.itemKey(items[index] as CommunityReplyInboxItem)
            6 -> return ReplyRepliesList.itemKey(items[index] as CommunityReplyDto)
            10 -> return CommentRepliesList.itemKey(items[index] as MangaCommentUiModel)
            else -> {
                // Other kinds still index the list, so an out-of-range index throws
                // IndexOutOfBoundsException even though null is returned.
                items[index]
                return null
            }
        }
    }
}
