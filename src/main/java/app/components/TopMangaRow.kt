package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import app.lazy.MangaTitleList
import remote.Manga

/** Up to three highlighted manga side by side, through the first commit's cover row (BrowseComposables' MangaTitleList). */
@Composable
fun TopMangaRow(mangas: List<Manga>, onClick: (Manga) -> Unit) {
    BookshelfLongPress { MangaTitleList(mangas.take(3), { rememberUpdatedState(it) }, onClick, it) }
}
