/*
 * Shows, for one manga, each signed-in tracker with the manga's entry on it, and opens the screen
 * that edits each part of that entry. ChapterSyncHelper holds the list as StateScreenModel state.
 * refresh pairs the trackers from TrackerManager with the manga's saved tracks, and sync re-binds
 * one entry and saves what the tracker returns. The companion's handlers take the navigator,
 * screen or model as arguments and push the search, status, date and removal screens.
 * DatePickerDialog.show pops back here with popUntil.
 */
package eu.kanade.tachiyomi.ui.manga.track

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.navigation.BaseScreen
import app.track.usecase.TrackFetchUseCase
import app.track.usecase.TrackWriteUseCase
import app.tracker.TrackerManager
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The manga's tracking: an item for each signed-in tracker, with the manga's entry there (status, chapters read,
 * score, start and finish dates, each opening its editor) or, while it isn't bound, the search that binds it.
 */
class BoardState(val mangaId: Long, val mangaTitle: String) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        // Built once per screen, for the mangaId the screen was created with.
        val model = rememberScreenModel { ChapterSyncHelper(mangaId) }
        val items by model.state.collectAsState()
        // Runs each time this content enters composition; until the first refresh completes, the
        // list is the empty initial state.
        LaunchedEffect(Unit) { model.refresh() }
        AppScaffold(topBar = { AppBar("追踪", navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
            LazyColumn(Modifier.padding(padding)) {
                // Also shows briefly before the first refresh finishes, because the state starts
                // as an empty list.
                if (items.isEmpty()) item { Text("没有登录的追踪服务", Modifier.padding(16.dp)) }
                // LazyColumn keys must be unique, and the !! throws if the key function returns
                // null.
                items(items, key = { TrackScreenFunction(1).invoke(it)!! }) { item ->
                    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                        Text(item.tracker.name, style = MaterialTheme.typography.titleMedium)
                        val track = item.track
                        // A null track means the manga isn't bound on this tracker, so only the
                        // button that opens the search is offered.
                        if (track == null) {
                            TextButton(onClick = { TrackStateLambda(model, navigator, this@BoardState, 0).invoke(item) }) { Text("添加追踪") }
                        } else {
                            // Tapping the title runs the same lambda as 添加追踪, which reopens the
                            // search on a bound entry.
                            Field(track.title) { TrackStateLambda(model, navigator, this@BoardState, 0).invoke(item) }
                            Field("状态：" + item.tracker.statusName(track.status)) { TrackToggleLambda(navigator, 0).invoke(item) }
                            // A total of 0 or less shows as ?; e.g. 12.5 chapters read with an
                            // unknown total reads 章节：12/?, since toInt drops the fraction.
                            val total = if (track.totalChapters > 0) track.totalChapters.toString() else "?"
                            Field("章节：${track.lastChapterRead.toInt()}/$total") { TrackToggleLambda(navigator, 1).invoke(item) }
                            // A score of 0 or less shows -, and 7.5 shows 7.
                            Field("评分：" + if (track.score > 0) track.score.toInt().toString() else "-") { TrackToggleLambda(navigator, 2).invoke(item) }
                            Field("开始：" + date(track.startDate)) { TrackToggleLambda(navigator, 3).invoke(item) }
                            Field("完成：" + date(track.finishDate)) { TrackToggleLambda(navigator, 4).invoke(item) }
                            Row {
                                TextButton(onClick = { TrackResultLambda(2, this@BoardState, context).invoke(item) }) { Text("在浏览器打开") }
                                TextButton(onClick = { model.sync(item) }) { Text("同步") }
                                TextButton(onClick = { TrackResultLambda(navigator, this@BoardState).invoke(item) }) { Text("移除") }
                            }
                        }
                    }
                    HorizontalDivider()
                }
            }
        }
    }

    @Composable
    private fun Field(text: String, onClick: () -> Unit) {
        Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp))
    }

    /**
     * Converts in the device's time zone and prints the ISO year-month-day form; 0 or a negative
     * value prints -. The same instant can show a different day on devices in different zones.
     */
    private fun date(millis: Long) = if (millis <= 0) "-" else Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString()

    companion object {
        @JvmStatic
        fun Content(screen: BoardState, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        /** Opens the removal of the manga's entry from the tracker. */
        @JvmStatic
        fun removeTrack(navigator: Navigator, screen: BoardState, item: TrackItem): Any {
            // Needs a bound item: item.track!! throws when it is null.
            navigator.push(PendingRequestActions(screen.mangaId, item.track!!, item.tracker.id))
            return Unit
        }

        /** Shows the entry's page on the tracker's site. */
        @JvmStatic
        fun showStatus(screen: BoardState, context: Context, item: TrackItem): Any {
            // Does nothing when the entry has no remote url or the url is empty.
            val url = item.track?.remoteUrl?.takeIf { it.isNotEmpty() } ?: return Unit
            // FLAG_ACTIVITY_NEW_TASK lets the browser start even when the context is not an
            // activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return Unit
        }

        /** An item's key in the list: its tracker. */
        @JvmStatic
        fun toTrackItem(item: TrackItem): Any = item.tracker.id

        /** Opens the search for the manga on the item's tracker. */
        @JvmStatic
        fun updateTrack(model: ChapterSyncHelper, navigator: Navigator, screen: BoardState, item: TrackItem): Any {
            // item.track may be null; FeedbackState uses it to preselect the bound title and keep
            // its trackId, and it searches that title before the manga's.
            navigator.push(FeedbackState(screen.mangaId, screen.mangaTitle, item.tracker.id, item.track))
            return Unit
        }

        // Opens the status chooser, ContentUpdater; like the handlers below, it needs a bound
        // item.
        @JvmStatic
        fun openDetails(navigator: Navigator, item: TrackItem): Any = Unit.also { navigator.push(ContentUpdater(item.track!!, item.tracker.id)) }

        @JvmStatic
        fun openUrl(navigator: Navigator, item: TrackItem): Any = Unit.also { navigator.push(ThreadErrorLambda(item.track!!, item.tracker.id)) }

        @JvmStatic
        fun openCategory(navigator: Navigator, item: TrackItem): Any = Unit.also { navigator.push(MangaDetailState(item.track!!, item.tracker.id)) }

        // start = true opens the start-date chooser.
        @JvmStatic
        fun openSearch(navigator: Navigator, item: TrackItem): Any =
            Unit.also { navigator.push(AccountSettingsViewModel(item.track!!, item.tracker.id, true)) }

        // start = false opens the finish-date chooser.
        @JvmStatic
        fun openSettings(navigator: Navigator, item: TrackItem): Any =
            Unit.also { navigator.push(AccountSettingsViewModel(item.track!!, item.tracker.id, false)) }
    }
}

/** The tracking home's model: the signed-in trackers with the manga's entry on each. */
class ChapterSyncHelper(private val mangaId: Long) : StateScreenModel<List<TrackItem>>(emptyList()) {

    /**
     * Each call launches its own coroutine and replaces the whole list, so the last one to finish
     * wins.
     */
    fun refresh() {
        screenModelScope.launch {
            val tracks = Injekt.get<TrackFetchUseCase>().fetchTracks(mangaId)
            // Order follows loggedInTrackers; a tracker with no track gets a null entry, and if
            // one tracker has several tracks only the first is kept. Tracks for trackers not
            // signed in are left out.
            mutableState.value = Injekt.get<TrackerManager>().loggedInTrackers()
                .map { tracker -> TrackItem(tracks.firstOrNull { it.trackerId == tracker.id }, tracker) }
        }
    }

    /** Reads the entry again from the tracker and keeps what it holds. */
    fun sync(item: TrackItem) {
        // An unbound item has nothing to sync, so nothing is launched.
        val track = item.track ?: return
        screenModelScope.launch {
            // A failed bind is dropped: nothing is saved and no error is shown, but the list is
            // still refreshed.
            runCatching { item.tracker.bind(track) }.getOrNull()?.let { Injekt.get<TrackWriteUseCase>().saveTrack(it) }
            // Called after the save in the same coroutine, so the reloaded list includes what was
            // just saved.
            refresh()
        }
    }
}

