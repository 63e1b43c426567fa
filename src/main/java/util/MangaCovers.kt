package util

import remote.Manga
import remote.MangaCover

/** What a list needs to draw [this] manga's cover. */
fun Manga.toMangaCover(): MangaCover = MangaCover(id, source, favorite, thumbnailUrl, 0L)
