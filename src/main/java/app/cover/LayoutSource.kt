/*
 * Applies one chapter swipe action to the swiped item: toggling read, toggling the favorite flag
 * under ToggleBookmark, or picking a download action from the current download state.
 */
package app.cover

import app.ui3.ChapterDownloadAction
import cafe.adriel.voyager.core.model.screenModelScope
import concurrency.launchIO
import swipe.ChapterSwipeAction

class LayoutSource(
    val screenModel: MangaDetailScreenModel,
    val item: ComposedModifierFactory,
    val action: ChapterSwipeAction,
) {
    suspend operator fun invoke() {
        val chapter = item.chapter
        when (action) {
            ChapterSwipeAction.ToggleRead ->
                screenModel.markChaptersRead(listOf(chapter), !chapter.read)
            ChapterSwipeAction.ToggleBookmark -> {
                // This is launched in the screen model scope, so invoke returns before the flag is
                // written, while the selection is cleared right away.
                screenModel.screenModelScope.launchIO {
                    MarkItemsLambda(listOf(chapter), screenModel, !chapter.favorite).invoke()
                }
                screenModel.toggleAllSelection(false)
            }
            ChapterSwipeAction.Download -> {
                // ERROR and NONE start the download now, COMPLETE deletes it, and PARTIAL and
                // PENDING cancel it; for example, swiping a finished chapter deletes its download.
                screenModel.runChapterDownloadActions(
                    listOf(item),
                    when (item.downloadState) {
                        ContentState.ERROR -> ChapterDownloadAction.START_NOW
                        ContentState.COMPLETE -> ChapterDownloadAction.DELETE
                        ContentState.PARTIAL -> ChapterDownloadAction.CANCEL
                        ContentState.PENDING -> ChapterDownloadAction.CANCEL
                        ContentState.NONE -> ChapterDownloadAction.START_NOW
                    },
                )
            }
            // Callers must not pass Disabled, because it throws.
            ChapterSwipeAction.Disabled -> throw IllegalStateException()
        }
    }
}
