package app.manga

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.aspectRatio
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.components.EmptyScreenAction
import app.comment.MangaCommentsScreen
import app.i18n.MR
import app.library.FavoriteRepository
import app.librarysync.LibrarySyncer
import app.navigation.BaseScreen
import app.reader.ChapterReaderScreen
import app.navigation.errorMessage
import app.proxy2.ProxySources
import app.source.SourceManager
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import coil3.compose.AsyncImage
import eu.kanade.tachiyomi.source.SourceNotInstalledException
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.model.SManga
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import remote.Manga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * A manga's details and its chapters, loaded from its source. [mangaId] must be one the lists have shown
 * ([MangaStore]); [fromSource] tells that it was opened from a source's listing.
 */
class MangaScreen(val mangaId: Long, val fromSource: Boolean = false) : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val model = rememberScreenModel { MangaScreenModel(mangaId) }
        val state by model.state.collectAsState()
        val success = state as? MangaScreenModel.State.Success
        AppScaffold(
            topBar = { AppBar(success?.manga?.title ?: MangaStore.get(mangaId)?.title.orEmpty(), navigateUp = navigator::pop, scrollBehavior = it) },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                when (val s = state) {
                    MangaScreenModel.State.Loading ->
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    is MangaScreenModel.State.Error -> EmptyScreen(
                        context.errorMessage(s.error),
                        Modifier.fillMaxSize(),
                        persistentListOf(EmptyScreenAction(MR.strings.action_retry, Icons.Outlined.Refresh, model::load)),
                    )
                    is MangaScreenModel.State.Success -> MangaDetails(
                        s.manga,
                        s.chapters,
                        s.favorite,
                        model::toggleFavorite,
                        onCommentsClick = {
                            // Comments are kept per source key and the manga's url in that source.
                            ProxySources.getSourceKeyById(s.manga.source)?.let { key ->
                                navigator.push(MangaCommentsScreen(key, s.manga.url, s.manga.title))
                            }
                        },
                        onChapterClick = { navigator.push(ChapterReaderScreen(mangaId, it.url, it.name)) },
                    )
                }
            }
        }
    }
}

@Composable
private fun MangaDetails(
    manga: Manga,
    chapters: List<SChapter>,
    favorite: Boolean,
    onFavoriteClick: () -> Unit,
    onCommentsClick: () -> Unit,
    onChapterClick: (SChapter) -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 12.dp)) {
        item {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AsyncImage(
                    model = manga.thumbnailUrl,
                    contentDescription = manga.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.width(110.dp).aspectRatio(3f / 4f).clip(RoundedCornerShape(8.dp)),
                )
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(manga.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    manga.author?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    Text(statusText(manga.status), style = MaterialTheme.typography.bodySmall)
                    manga.genre?.takeIf { it.isNotEmpty() }?.let {
                        Text(it.joinToString(" \u00b7 "), style = MaterialTheme.typography.bodySmall)
                    }
                    // Adds the manga to the bookshelf, or takes it off.
                    FilledTonalButton(onClick = onFavoriteClick) {
                        Icon(if (favorite) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder, contentDescription = null)
                        Text(if (favorite) "\u5df2\u5728\u4e66\u67b6" else "\u52a0\u5165\u4e66\u67b6", Modifier.padding(start = 8.dp))
                    }
                    FilledTonalButton(onClick = onCommentsClick) { Text("\u8bc4\u8bba") }
                }
            }
        }
        manga.description?.takeIf { it.isNotBlank() }?.let {
            item { Text(it, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(16.dp)) }
        }
        item {
            Text(
                "${chapters.size} \u8bdd",
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            HorizontalDivider()
        }
        if (chapters.isEmpty()) {
            item { EmptyScreen("\u6682\u65e0\u7ae0\u8282", Modifier.fillMaxWidth().padding(vertical = 24.dp)) }
        }
        // A click opens the chapter in the reader.
        items(chapters, key = { it.url }) { chapter ->
            Row(Modifier.fillMaxWidth().clickable { onChapterClick(chapter) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                Text(chapter.name, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                if (chapter.date_upload > 0) {
                    Text(
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(chapter.date_upload)),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

private fun statusText(status: Long): String = when (status.toInt()) {
    SManga.ONGOING -> "\u8fde\u8f7d\u4e2d"
    SManga.COMPLETED -> "\u5df2\u5b8c\u7ed3"
    else -> "\u672a\u77e5\u72b6\u6001"
}

/** Loads the manga's details and chapters from its source; [load] again retries. */
class MangaScreenModel(
    private val mangaId: Long,
    private val sourceManager: SourceManager = Injekt.get(),
    private val favorites: FavoriteRepository = FavoriteRepository(Injekt.get()),
) : StateScreenModel<MangaScreenModel.State>(State.Loading) {

    sealed interface State {
        data object Loading : State
        data class Error(val error: Throwable) : State
        data class Success(val manga: Manga, val chapters: List<SChapter>, val favorite: Boolean = false) : State
    }

    init {
        load()
    }

    fun load() {
        mutableState.value = State.Loading
        screenModelScope.launch {
            mutableState.value = try {
                withContext(Dispatchers.IO) {
                    val manga = MangaStore.get(mangaId) ?: throw Exception("\u672a\u627e\u5230\u8be5\u6f2b\u753b")
                    val source = sourceManager.get(manga.source) ?: throw SourceNotInstalledException()
                    val sManga = SManga.create().also { it.url = manga.url; it.title = manga.title }
                    val details = source.getMangaDetails(sManga)
                    val chapters = source.getChapterList(sManga)
                    // The details keep the listing's id and source; the chapters are shown newest first.
                    val loaded = MangaStore.put(
                        manga.copy(
                            title = details.title.ifBlank { manga.title },
                            thumbnailUrl = details.thumbnail_url ?: manga.thumbnailUrl,
                            author = details.author,
                            description = details.description,
                            genre = details.genre?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() },
                            status = details.status.toLong(),
                            initialized = true,
                        ),
                    )
                    // A favourite's stored chapters are brought up to date with the source's.
                    val favorite = favorites.isFavorite(loaded)
                    if (favorite) favorites.insert(loaded, chapters.map { it.url })
                    State.Success(loaded, chapters.reversed(), favorite)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                State.Error(e)
            }
        }
    }

    /** Adds the loaded manga and its chapters to the library as a favourite, or unmarks it; then uploads the favourites. */
    fun toggleFavorite() {
        val loaded = state.value as? State.Success ?: return
        val favorite = !loaded.favorite
        screenModelScope.launch {
            withContext(Dispatchers.IO) {
                if (favorite) favorites.insert(loaded.manga, loaded.chapters.map { it.url })
                favorites.setFavorite(loaded.manga, favorite)
            }
            mutableState.update { (it as? State.Success)?.copy(favorite = favorite) ?: it }
            // Only a signed-in user's favourites go to the server (syncOnce does nothing without a token); a failed
            // upload leaves the local change in place.
            Injekt.get<LibrarySyncer>().syncOnce()
        }
    }
}
