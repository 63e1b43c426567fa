/*
 * Shows one chapter's pages and the reader menu, backed by a ReaderViewModel. onCreate reads the
 * manga and chapter ids from the intent, starts the model, applies the stored reading mode and
 * orientation when the state has none, and listens for the model's one-off events. ReaderContent
 * follows the model's state: its reading mode index picks a ReaderMode through switchMode, and
 * that mode's pager draws the pages. The same mode receives the activity's start and stop, and it
 * decides whether the volume keys turn pages. The settings dialog changes the mode only in the
 * model, and the change flows back through the state.
 */
package eu.kanade.tachiyomi.ui.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.navigation.errorMessage
import app.reader.activity.CoverStatus
import app.reader.activity.ReaderViewModel
import app.reader.ReaderScaffold
import app.reader.activity.SetCoverResult
import app.reader.activity.SetOrientation
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.mutableStateOf
import reader.OrientationMode
import reader.ReadingMode
import kotlinx.coroutines.launch
import reader.ReaderMode

/**
 * The reader: one chapter of a manga, its pages shown by the reading mode chosen in the menu (a tap shows the menu),
 * with the page number, the chapters before and after, and setting a page as the cover.
 */
class ReaderActivity : ComponentActivity() {

    /**
     * Set in onCreate before anything else reads it; only this class assigns it.
     */
    lateinit var viewModel: ReaderViewModel
        private set

    var toggleToast: Toast? = null

    /** The reading mode in use; it follows the setting. */
    private var mode: ReaderMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ReaderViewModel::class.java]
        // Both ids default to -1, which marks an absent extra.
        val mangaId = intent.getLongExtra("manga", -1)
        val chapterId = intent.getLongExtra("chapter", -1)
        // Without both ids there is nothing to load, so the activity closes before touching the
        // model or setting content.
        if (mangaId == -1L || chapterId == -1L) {
            finish()
            return
        }
        viewModel.init(mangaId, chapterId)
        // A negative mode means none is set yet, so the stored reading mode and orientation
        // settings are applied.
        if (viewModel.state.value.readingMode < 0) {
            viewModel.setReadingMode(viewModel.readingMode.get())
            viewModel.setOrientation(viewModel.orientation.get())
        }
        // Runs for the activity's lifecycle: cover results show a toast, and orientation events
        // set the requested screen orientation from their flag.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { command ->
                when (command) {
                    is SetCoverResult -> {
                        // Picks one of two messages by whether the result is SUCCESS.
                        val text = if (command.result == CoverStatus.SUCCESS) "\u5df2\u8bbe\u4e3a\u5c01\u9762" else "\u8bbe\u7f6e\u5c01\u9762\u5931\u8d25"
                        Toast.makeText(this@ReaderActivity, text, Toast.LENGTH_SHORT).show()
                    }
                    is SetOrientation -> requestedOrientation = OrientationMode.fromFlag(command.orientation).requested
                }
            }
        }
        setContent { MaterialTheme(colorScheme = darkColorScheme()) { ReaderContent() } }
    }

    override fun onStart() {
        super.onStart()
        // Forwards to the current mode, if any, so it can begin observing.
        mode?.onStart()
    }

    override fun onStop() {
        // The mode stops before the activity does.
        mode?.onStop()
        super.onStop()
    }

    override fun onPause() {
        // Saves reading history on every pause, in the lifecycle scope.
        lifecycleScope.launch { viewModel.saveHistory() }
        super.onPause()
    }

    /**
     * ReaderContent's tap handler calls this with the opposite of the current visibility.
     */
    fun setMenuVisibility(visible: Boolean) = viewModel.setMenuVisible(visible)

    /** While the mode observes them, the volume keys turn the pages. */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Null when there is no mode, the mode isn't observing, or the pager has no turn action.
        val turn = mode?.takeIf { it.observing }?.let { currentPager?.turn }
        // Volume down moves one page forward and volume up one page back; other keys give 0.
        val step = when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> 1
            KeyEvent.KEYCODE_VOLUME_UP -> -1
            else -> 0
        }
        // Any other key, or no turn action, gets the default handling.
        if (turn == null || step == 0) return super.dispatchKeyEvent(event)
        // Only the press turns a page, but the release is consumed too, so one press turns exactly
        // one page and the key never reaches the default handling.
        if (event.action == KeyEvent.ACTION_DOWN) turn(step)
        return true
    }

    /**
     * Set only by switchMode, from the mode it has just made.
     */
    private var currentPager: reader.SaveProfileEffect? = null

    /** Switches to the reading mode [index]: the new mode observes at once when the reader is in front. */
    private fun switchMode(index: Int): ReaderMode {
        // The old mode stops before its replacement is created.
        mode?.onStop()
        return ReaderMode.of(this, ReadingMode.fromFlag(index)).also {
            mode = it
            currentPager = it.createPager()
            // A switch made after onStart would otherwise leave the new mode without onStart until
            // the next start.
            if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) it.onStart()
        }
    }

    @Composable
    private fun ReaderContent() {
        val state by viewModel.state.collectAsState()
        // An unset mode of -1 is shown as mode 0 until the settings are applied.
        val modeIndex = state.readingMode.coerceAtLeast(0)
        // remember keyed by the index runs switchMode only when the index changes, e.g. from 0 to
        // 1 after a choice in the settings.
        val pager = remember(modeIndex) { switchMode(modeIndex).let { currentPager!! } }
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            val pages = state.pages
            val error = state.error
            // An error wins over everything; null pages mean still loading, and an empty list gets
            // its own message.
            when {
                error != null -> Text(errorMessage(error), Modifier.align(Alignment.Center).padding(24.dp), color = Color.White)
                pages == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                pages.isEmpty() -> Text("\u672c\u8bdd\u6ca1\u6709\u9875\u9762", Modifier.align(Alignment.Center), color = Color.White)
                else -> key(state.chapter?.id, modeIndex) {
                    // The enclosing key on chapter id and mode index restarts this content for a
                    // new chapter or mode; a tap flips the menu.
                    pager.Content(viewModel, pages, state.currentPage) { setMenuVisibility(!state.menuVisible) }
                }
            }
            // The page counter and next-chapter button show only when there are pages.
            if (!pages.isNullOrEmpty()) {
                Column(Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // On the last page, with a next chapter and the menu hidden, a button loads
                    // that chapter.
                    if (state.currentPage == pages.lastIndex && state.nextChapter != null && !state.menuVisible) {
                        TextButton(onClick = viewModel::loadNextChapter) { Text("\u4e0b\u4e00\u8bdd\uff1a${state.nextChapter!!.name}") }
                    }
                    // currentPage counts from 0, so index 4 of 20 pages reads "5 / 20".
                    Text(
                        "${state.currentPage + 1} / ${pages.size}",
                        color = Color.White,
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier.background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                    )
                }
            }
            // Both the reading mode and settings buttons open the same dialog; orientation cycles
            // to the next mode; a slider change goes to the pager's goTo, or nowhere when it has
            // none.
            ReaderScaffold.ReaderContent(
                visible = state.menuVisible,
                showPadding = true,
                title = state.manga?.title,
                chapter = state.chapter?.name,
                navigateUp = ::finish,
                onClickTopAppBar = ::finish,
                isBookmarked = state.chapter?.favorite == true,
                onToggleBookmarked = viewModel::toggleChapterBookmark,
                tab = mode,
                onNextChapter = viewModel::loadNextChapter,
                hasNext = state.nextChapter != null,
                onPreviousChapter = viewModel::loadPreviousChapter,
                hasPrevious = state.previousChapter != null,
                page = state.currentPage + 1,
                pages = pages?.size ?: 0,
                onPageIndexChange = { pager.goTo?.invoke(it) },
                readingMode = ReadingMode.fromFlag(modeIndex),
                onClickReadingMode = { settingsShown.value = true },
                orientation = OrientationMode.fromFlag(state.orientation),
                onClickOrientation = { viewModel.setOrientation(OrientationMode.fromFlag(state.orientation).next().flag) },
                showCropBorder = false,
                onClickCropBorder = {},
                onClickSettings = { settingsShown.value = true },
            )
            // Closing the dialog clears the flag that shows it.
            if (settingsShown.value) Settings(modeIndex) { settingsShown.value = false }
        }
    }

    /**
     * A state field of the activity; because ReaderContent reads it, the dialog appears and
     * vanishes as it changes.
     */
    private val settingsShown = mutableStateOf(false)

    /** The reader's settings: the reading mode and setting the page shown as the manga's cover. */
    @Composable
    private fun Settings(modeIndex: Int, onDismiss: () -> Unit) {
        // Choosing a mode only tells the model; the new index comes back through the state, and
        // ReaderContent then switches modes.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("\u9605\u8bfb\u8bbe\u7f6e") },
            text = {
                Column {
                    // The mode whose flag equals the current index gets a check mark in front.
                    ReadingMode.entries.forEach { mode ->
                        TextButton(onClick = { viewModel.setReadingMode(mode.flag); onDismiss() }) {
                            Text(if (mode.flag == modeIndex) "\u2713 ${mode.label}" else mode.label)
                        }
                    }
                    // The outcome comes back as a SetCoverResult event, which onCreate's listener
                    // shows as a toast.
                    TextButton(onClick = { viewModel.setAsCover(); onDismiss() }) { Text("\u8bbe\u4e3a\u5c01\u9762") }
                }
            },
            confirmButton = { TextButton(onClick = onDismiss) { Text("\u5173\u95ed") } },
        )
    }

    companion object {
        /**
         * The extra keys match the ones onCreate reads.
         */
        fun newIntent(context: Context, mangaId: Long, chapterId: Long): Intent =
            Intent(context, ReaderActivity::class.java).putExtra("manga", mangaId).putExtra("chapter", chapterId)
    }
}
