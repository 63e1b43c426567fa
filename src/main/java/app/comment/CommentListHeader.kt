/*
 * Lazy-list item content that draws the chapter header. It passes whether content is shown (the
 * inverse of hideContent), the item count and the manga's sort direction, along with the retry and
 * refresh callbacks.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import app.cover.MangaDetailSuccess
import app.ui3.ContentScreen
import runtime.Composer

class CommentListHeader(
	private val hideContent: Boolean,
	private val items: List<*>,
	private val manga: MangaDetailSuccess,
	private val onRetry: Function0<*>?,
	private val onRefresh: Function0<*>?,
	private val mode: Int
) : Function3<LazyItemScope, Composer?, Int, Unit> {
	override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed2: Int) {
		when (mode) {
			// Both branches make the identical call, so mode has no effect on the output.
			0 -> ContentScreen.ChapterHeader(!hideContent, items.size, manga.manga.sortDescending(), onRetry, onRefresh, null, composer, 0)
			else -> ContentScreen.ChapterHeader(!hideContent, items.size, manga.manga.sortDescending(), onRetry, onRefresh, null, composer, 0)
		}
	}
}
