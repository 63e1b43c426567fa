/*
 * Binds one comment item to a two-argument callback so that a caller only has to supply the
 * action.
 */
package app.comment

import app.cover.CommentItem
import swipe.ChapterSwipeAction
import app.ui3.ChapterDownloadAction

class CommentActionCallback : Function1<Any?, Unit> {
    val mode: Int
    val callback: (Any?, Any?) -> Unit
    val comment: CommentItem

    constructor(callback: (Any?, Any?) -> Unit, comment: CommentItem, mode: Int) {
        this.mode = mode
        this.callback = callback
        this.comment = comment
    }

    override fun invoke(p1: Any?) {
        // Mode 0 passes a one-item list with a ChapterDownloadAction. Any other mode passes the
        // bare item with a ChapterSwipeAction. An argument of the wrong type throws
        // ClassCastException.
        when (this.mode) {
            0 -> {
                val action = p1 as ChapterDownloadAction
                this.callback.invoke(listOf(this.comment), action)
            }
            else -> {
                val action = p1 as ChapterSwipeAction
                this.callback.invoke(this.comment, action)
            }
        }
    }
}
