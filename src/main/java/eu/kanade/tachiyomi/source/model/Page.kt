/*
 * Holds one chapter page's position, address and loading state; imageUrl and status are @Volatile,
 * so a write on one thread is visible to readers on other threads.
 */
package eu.kanade.tachiyomi.source.model

/** One page of a chapter: [index] from 0, [imageUrl] once known, and how far its loading got. */
open class Page(
    val index: Int,
    val url: String = "",
    @Volatile var imageUrl: String? = null,
) {
    @Volatile
    var status: State = State.Queue

    sealed interface State {
        data object Queue : State
        data object LoadPage : State
        data object DownloadImage : State
        data object Ready : State
        data class Error(val error: Throwable) : State
    }
}
