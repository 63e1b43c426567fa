/*
 * Runs one batch callback over a fixed selection of comment items. The mode chooses whether the
 * chapters or the items are sent, and which second argument goes with them.
 */
package app.comment

import app.cover.CommentItem
import app.ui3.ChapterDownloadAction

/**
 * callback may be null when the object is built, but invoke force-unwraps it, so it must be
 * non-null by the time invoke runs.
 */
class SelectionBatchAction(mode: Int, items: List<CommentItem>, callback: ((List<Any?>, Any?) -> Unit)?) : Function0<Unit> {
    val items: List<CommentItem>
    val mode: Int
    val callback: ((List<Any?>, Any?) -> Unit)?

    init {
        this.mode = mode
        this.items = items
        this.callback = callback
    }

    // Modes 0-3 pass the chapters of the items with a flag; any other mode passes the items themselves with START.
    override fun invoke() {
        // Modes 0 and 2 send true and modes 1 and 3 send false, with identical list building. For
        // example, mode 3 on three items passes their three chapters in order, with false.
        when (this.mode) {
            0 -> {
                val items = this.items
                // Presized to items.size. An empty selection still invokes the callback, with an
                // empty list.
                val list = ArrayList<Any?>(items.size)
                val size = items.size
                for (i in 0 until size) {
                    list.add(items[i].chapter)
                }
                this.callback!!.invoke(list, true)
            }
            1 -> {
                val items = this.items
                val list = ArrayList<Any?>(items.size)
                val size = items.size
                for (i in 0 until size) {
                    list.add(items[i].chapter)
                }
                this.callback!!.invoke(list, false)
            }
            2 -> {
                val items = this.items
                val list = ArrayList<Any?>(items.size)
                val size = items.size
                for (i in 0 until size) {
                    list.add(items[i].chapter)
                }
                this.callback!!.invoke(list, true)
            }
            3 -> {
                val items = this.items
                val list = ArrayList<Any?>(items.size)
                val size = items.size
                for (i in 0 until size) {
                    list.add(items[i].chapter)
                }
                this.callback!!.invoke(list, false)
            }
            else -> {
                val callback = this.callback!!
                // toList hands over a separate list holding the same items, not the held list
                // itself.
                callback.invoke(this.items.toList(), ChapterDownloadAction.START)
            }
        }
    }
}
