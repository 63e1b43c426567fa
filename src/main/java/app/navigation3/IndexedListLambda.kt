/*
 * Maps a list index to a value: for kinds 3 and 5 the item is cast and passed to a helper, while
 * any other kind returns null.
 */
package app.navigation3

import app.dto.AnnouncementPublicDto
import announcement.AnnouncementHistoryScreen
import app.home.MainPageTab

/**
 * (Int) -> Any? 的列表回呼：kind 為 3、5 時轉換該索引的項目，其餘只讀取項目並回傳 null。
 */
class IndexedListLambda(private val items: List<*>, private val kind: Int) :
    Function1<Int, Any?> {
    // function 參數不被使用
    constructor(kind: Int, items: List<*>, function: Function1<*, *>) : this(items, kind)

    override fun invoke(index: Int): Any? = when (kind) {
        3 -> AnnouncementHistoryScreen.readKeyLong(items[index] as AnnouncementPublicDto)
        5 -> MainPageTab.firstEntryId(items[index] as List<*>)
        else -> {
            // Indexing still happens here, so an out-of-range index throws
            // IndexOutOfBoundsException for every kind.
            items[index]
            null
        }
    }
}
