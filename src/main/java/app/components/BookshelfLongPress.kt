package app.components

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.lazy.ConfirmDialog
import app.librarysync.LibrarySyncer
import app.ui.library.stateEvents
import concurrency.withIOContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import manga.MangaRepository
import remote.Manga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * A long press on a listed manga: one that is not in the bookshelf goes in at once; one that is comes off once the
 * first commit's ConfirmDialog (app/lazy/BrowseComposables) is confirmed. [content] draws the listing with the handler.
 */
@Composable
fun BookshelfLongPress(content: @Composable (onLongClick: (Manga) -> Unit) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var removing by remember { mutableStateOf<Manga?>(null) }
    content { manga ->
        scope.launch {
            val library = Injekt.get<MangaRepository>()
            if (withIOContext { library.getManga(manga.id)?.favorite == true }) {
                removing = manga
            } else {
                setFavorite(manga, true)
                Toast.makeText(context, "\u5df2\u52a0\u5165\u4e66\u67b6", Toast.LENGTH_SHORT).show()
                Injekt.get<LibrarySyncer>().syncOnce()
            }
        }
    }
    removing?.let { manga ->
        ConfirmDialog(
            onDismissRequest = { removing = null },
            onConfirm = { scope.launch { setFavorite(manga, false); Injekt.get<LibrarySyncer>().syncOnce() } },
            manga = manga,
        )
    }
}

/**
 * Writes the bookshelf flag, even when the listing closes meanwhile, and has the bookshelf read the library again; the
 * callers then sync, as the manga page does (only a signed-in user's favourites go to the server).
 */
private suspend fun setFavorite(manga: Manga, favorite: Boolean) = withContext(NonCancellable + Dispatchers.IO) {
    val library = Injekt.get<MangaRepository>()
    if (favorite) library.upsert(manga)
    library.setFavorite(manga.id, favorite)
    stateEvents().trySend(Unit)
}
