/*
 * Renders a chapter's pages either as a swipeable pager or as a vertical strip. It loads each
 * page's bytes through the view model and reports the page in view back to it. While a pager is
 * composed it publishes turn and goTo for outside code to call. Both set a target state, and a
 * LaunchedEffect turns that into a scroll. The strip sets turn to null.
 */
package reader

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.reader.activity.ReaderViewModel
import coil3.compose.SubcomposeAsyncImage
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.ui.reader.ReaderActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The pager of a reading mode: [paged] shows one page at a time, turned sideways (the volume keys turn it too while
 * the mode observes them); else the pages stand one under the other in a long strip. The page shown goes to the
 * view model as the chapter's progress.
 */
class SaveProfileEffect @JvmOverloads constructor(val activity: ReaderActivity, val paged: Boolean, val rightToLeft: Boolean = false) {

    /** Set while the pager is shown: turns to the page before (-1) or after (1). */
    var turn: ((Int) -> Unit)? = null

    /** Set while the pager is shown: goes to a page. */
    var goTo: ((Int) -> Unit)? = null

    @Composable
    fun Content(model: ReaderViewModel, pages: List<Page>, startPage: Int, onTap: () -> Unit) {
        // Both branches write turn and goTo again on every recomposition.
        if (paged) Paged(model, pages, startPage, onTap) else Strip(model, pages, startPage, onTap)
    }

    @Composable
    private fun Paged(model: ReaderViewModel, pages: List<Page>, startPage: Int, onTap: () -> Unit) {
        // The count lambda lets the pager follow a changed pages list; startPage only counts when
        // the state is first created.
        val pagerState = rememberPagerState(startPage) { pages.size }
        val target = remember { mutableIntStateOf(-1) }
        // Clamped to the chapter: turn(-1) on page 0 stays at 0, and turn(1) on the last page
        // stays there.
        turn = { target.intValue = (pagerState.currentPage + it).coerceIn(0, pages.lastIndex) }
        goTo = { target.intValue = it.coerceIn(0, pages.lastIndex) }
        // Setting -1 after the scroll lets a later request for the same page change the key again
        // and scroll once more; -1 itself does nothing.
        LaunchedEffect(target.intValue) { if (target.intValue >= 0) { pagerState.scrollToPage(target.intValue); target.intValue = -1 } }
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the starting page first and then each change, and
            // distinctUntilChanged drops repeats before onPageSelected.
            snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect(model::onPageSelected)
        }
        // reverseLayout puts page 0 at the right, so the next page comes in from the left. A tap
        // anywhere calls onTap.
        HorizontalPager(pagerState, Modifier.fillMaxSize().clickable(onClick = onTap), reverseLayout = rightToLeft) { index ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { PageImage(model, pages[index]) }
        }
    }

    @Composable
    private fun Strip(model: ReaderViewModel, pages: List<Page>, startPage: Int, onTap: () -> Unit) {
        val listState = rememberLazyListState(startPage)
        val target = remember { mutableIntStateOf(-1) }
        // The strip has no single-step turning; only jumps are offered.
        turn = null
        goTo = { target.intValue = it.coerceIn(0, pages.lastIndex) }
        // target is not reset here, so the effect reruns only when a different page is asked for.
        LaunchedEffect(target.intValue) { if (target.intValue >= 0) listState.scrollToItem(target.intValue) }
        // The page shown is the first one visible; once the list cannot scroll further, the last one.
        val current by remember {
            // With 30 pages scrolled to the bottom and page 27 at the top, this gives 29, so the
            // last page gets reported.
            derivedStateOf { if (listState.canScrollForward) listState.firstVisibleItemIndex else pages.lastIndex }
        }
        LaunchedEffect(listState) {
            snapshotFlow { current }.distinctUntilChanged().collect(model::onPageSelected)
        }
        LazyColumn(Modifier.fillMaxSize().clickable(onClick = onTap), state = listState) {
            // Keying by page.index keeps each page's loaded state with its page when items shift.
            itemsIndexed(pages, key = { _, page -> page.index }) { _, page -> PageImage(model, page) }
        }
    }
}

/** One page: its image is fetched through the source (which may reorder a sliced image) and shown with Coil. */
@Composable
private fun PageImage(model: ReaderViewModel, page: Page) {
    // A tap on a failed page bumps this; as a produceState key, that restarts the load.
    val retry = remember { mutableIntStateOf(0) }
    val image by produceState<Result<ByteArray>?>(null, page, retry.intValue) {
        // Cleared first so a retry shows the spinner again instead of the old failure.
        value = null
        value = try {
            Result.success(model.image(page))
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a page scrolled away or a changed key stops the load
            // instead of recording it as a failure.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    // Width to height is 0.7, so a 360dp-wide page reserves about 514dp while nothing is shown.
    val placeholder = Modifier.fillMaxWidth().aspectRatio(0.7f)
    val bytes = image?.getOrNull()
    // Null means still loading, and a failed Result makes the box tappable to retry. Bytes go to
    // Coil, which has its own loading and error states for decoding.
    when {
        image == null -> PageStatus(placeholder, "${page.index + 1}", loading = true)
        bytes == null -> PageStatus(placeholder.clickable { retry.intValue++ }, "\u7b2c ${page.index + 1} \u9875\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5")
        else -> SubcomposeAsyncImage(
            model = bytes,
            contentDescription = "${page.index + 1}",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth(),
            loading = { PageStatus(placeholder, "${page.index + 1}", loading = true) },
            error = { PageStatus(placeholder, "\u7b2c ${page.index + 1} \u9875\u65e0\u6cd5\u663e\u793a") },
        )
    }
}

@Composable
private fun PageStatus(modifier: Modifier, text: String, loading: Boolean = false) {
    Box(modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        if (loading) CircularProgressIndicator()
        // While loading, the text sits 72dp lower so it shows below the centred spinner.
        Text(text, color = Color.White, modifier = Modifier.padding(top = if (loading) 72.dp else 0.dp))
    }
}
