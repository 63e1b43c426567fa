/*
 * Searches a tracker for the manga and binds the manga to the chosen result. FeedbackState draws
 * the query field, the result list and the 绑定 button from ApiSource's Compose states. ApiSource
 * runs tracker.search into results or error and keeps one selected result. bind turns that result
 * into an Event, which tracker.bind completes and TrackWriteUseCase saves. The screen pops only
 * after a successful bind.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.navigation.BaseScreen
import app.track.usecase.TrackWriteUseCase
import app.tracker.TrackSearch
import app.tracker.Tracker
import app.tracker.TrackerManager
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import model.Event
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The search for the manga on a tracker ([TrackActionLambda] draws its results and its 绑定 action); 绑定 binds the chosen title. */
class FeedbackState(val mangaId: Long, val mangaTitle: String, val trackerId: Long, val current: Event?) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The query starts from the bound entry's title when there is one, otherwise from the
        // manga's title.
        val model = rememberScreenModel { ApiSource(mangaId, trackerId, current, current?.title ?: mangaTitle) }
        // Searches only while results is null, so returning to a screen whose model already holds
        // results doesn't search again.
        LaunchedEffect(Unit) { if (model.results.value == null) model.search() }
        // Both slots remember their TrackActionLambda, so the same object is reused across
        // recompositions.
        AppScaffold(
            topBar = { AppBar(model.tracker.name, navigateUp = navigator::pop, scrollBehavior = it) },
            bottomBar = { remember { TrackActionLambda(model, navigator) }.invoke(currentComposer, 0) },
        ) { padding ->
            Box(Modifier.padding(padding)) { remember { TrackActionLambda(model, this@FeedbackState) }.invoke(currentComposer, 0) }
        }
    }

    companion object {
        @JvmStatic
        fun Content(screen: FeedbackState, changed: Int, composer: Composer, flags: Int): Any = restart(composer, changed) { screen.Content() }

        @JvmStatic
        fun screenKey(screen: Screen): Any = screen.key

        /** The 绑定 action, once a title is chosen. */
        @JvmStatic
        @Composable
        fun Actions(navigator: Navigator, model: ApiSource): Any {
            // Enabled only once a result is chosen; bind also returns at once when nothing is
            // selected.
            Button(
                onClick = { TrackScreenLambda(model, navigator, 1).invoke() },
                enabled = model.selected.value != null,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text("绑定") }
            return Unit
        }

        /** The query and the titles found. */
        @JvmStatic
        @Composable
        fun ContentWithState(model: ApiSource, screen: FeedbackState): Any {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Each keystroke only updates the query; a search starts from the keyboard's
                    // search action or from 查找.
                    OutlinedTextField(
                        value = model.query.value,
                        onValueChange = { model.query.value = it },
                        label = { Text("搜索") },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { model.search() }),
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = model::search) { Text("查找") }
                }
                val results = model.results.value
                when {
                    // An error takes priority over the spinner and the list; search clears it
                    // before starting again.
                    model.error.value != null -> Text(model.error.value!!, Modifier.padding(16.dp))
                    // null means a search is running or hasn't begun.
                    results == null -> CircularProgressIndicator(Modifier.padding(16.dp))
                    results.isEmpty() -> Text("没有结果", Modifier.padding(16.dp))
                    else -> LazyColumn {
                        // Keys must be unique, so the tracker's results must not repeat a
                        // remoteId.
                        items(results, key = { it.remoteId }) { result ->
                            Row(Modifier.fillMaxWidth().clickable { model.selected.value = result }.padding(16.dp, 8.dp)) {
                                // The row and the radio button both select the result.
                                RadioButton(selected = model.selected.value == result, onClick = { model.selected.value = result })
                                Column {
                                    Text(result.title, style = MaterialTheme.typography.titleMedium)
                                    // Shows totalChapters as given, 0 included.
                                    Text("共 ${result.totalChapters} 话", style = MaterialTheme.typography.bodySmall)
                                    Text(result.summary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /** Binds the manga to the chosen title (taking its entry on the user's list, or adding one) and goes back. */
        @JvmStatic
        fun openApiSource(model: ApiSource, navigator: Navigator): Any {
            // pop is passed as bind's callback, which runs only after the bind succeeds and its
            // result is saved; on failure the error shows and the screen stays.
            model.bind { navigator.pop() }
            return Unit
        }
    }
}

/** The tracker search's model: the query, the titles found ([results], null while searching) and the chosen one. */
class ApiSource(private val mangaId: Long, trackerId: Long, private val current: Event?, query: String) : ScreenModel {
    /**
     * An unknown trackerId makes the !! throw when the model is built.
     */
    val tracker: Tracker = Injekt.get<TrackerManager>().get(trackerId)!!
    val query = mutableStateOf(query)
    val results = mutableStateOf<List<TrackSearch>?>(null)
    val error = mutableStateOf<String?>(null)
    val selected = mutableStateOf<TrackSearch?>(null)

    /**
     * Clears results, error and selection first, so the spinner shows and 绑定 stays disabled until
     * the answer arrives. Two quick searches both write their results, and the later one to finish
     * wins.
     */
    fun search() {
        results.value = null
        error.value = null
        selected.value = null
        screenModelScope.launch {
            // On success, the result whose remoteId matches the bound entry's is preselected, so
            // rebinding the same title needs no tap. On failure, the message, or the throwable's
            // text, is shown.
            runCatching { tracker.search(query.value) }
                .onSuccess { found -> results.value = found; selected.value = found.firstOrNull { it.remoteId == current?.remoteId } }
                .onFailure { error.value = it.message ?: it.toString() }
        }
    }

    /**
     * With nothing selected it returns without calling then.
     */
    fun bind(then: () -> Unit) {
        val chosen = selected.value ?: return
        // Keeps the bound entry's trackId (0 for a new one) and lastChapterRead, and takes title,
        // totals and url from the result. It resets status to READING, score to 0 and both dates
        // to 0; e.g. rebinding an entry with 12 chapters read keeps 12 but loses its score.
        val track = Event(
            trackId = current?.trackId ?: 0, mangaId = mangaId, trackerId = tracker.id, remoteId = chosen.remoteId, libraryId = null,
            title = chosen.title, lastChapterRead = current?.lastChapterRead ?: 0f, totalChapters = chosen.totalChapters,
            status = Tracker.READING, score = 0.0, remoteUrl = chosen.remoteUrl, startDate = 0, finishDate = 0,
        )
        screenModelScope.launch {
            // What tracker.bind returns, not the Event built above, is saved; then runs only after
            // that save call.
            runCatching { tracker.bind(track) }
                .onSuccess { Injekt.get<TrackWriteUseCase>().saveTrack(it); then() }
                .onFailure { error.value = it.message ?: it.toString() }
        }
    }
}
