/*
 * Extension functions that copy data between the app's Manga model and the source SManga type,
 * plus checks that look up preferences and the cover cache through Injekt.
 */
package app.manga.mapping

import app.cache.scan.SettingsService
import filter.DownloadRef
import eu.kanade.tachiyomi.source.model.SManga
import preference.AppPreferences
import remote.Manga
import uy.kohesive.injekt.Injekt

/**
 * Non-null source values win, while status and update strategy are always taken from the source.
 * initialized stays true only if both sides are initialized.
 */
fun Manga.updateFromSource(manga: SManga): Manga = copy(
	artist = manga.artist ?: artist, author = manga.author ?: author, description = manga.description ?: description, status = manga.status.toLong(), genre = if (manga.genre != null) manga.genres else genre, thumbnailUrl = manga.thumbnail_url ?: thumbnailUrl, updateStrategy = manga.update_strategy, initialized = manga.initialized && initialized
)

fun Manga.getTriStateFilter(): DownloadRef {
	// The downloaded-only preference overrides whatever the flags say.
	if (Injekt.getInstance<AppPreferences>(PreferenceTypeRef().type).downloadedOnly().get() as Boolean) return DownloadRef.ENABLED_IS
	// Bits 8 and 16 encode the filter: flags & 24 of 8 gives ENABLED_IS, 16 gives ENABLED_NOT, and
	// 0 or 24 gives DISABLED.
	val longValue = flags and 24L
	return if (longValue == 8L) DownloadRef.ENABLED_IS else if (longValue == 16L) DownloadRef.ENABLED_NOT else DownloadRef.DISABLED
}

fun Manga.hasCoverFile(coverCache: SettingsService): Boolean = coverCache.getCoverFile(id).exists()

fun Manga.hasCover(): Boolean = hasCoverFile(Injekt.getInstance<SettingsService>(CoverCacheTypeRef().type))

fun Manga.toSManga(): SManga {
	val sManga = SManga.create()
	sManga.url = url
	sManga.title = title
	sManga.artist = artist
	sManga.author = author
	sManga.description = description
	// A null genre list becomes an empty string; otherwise the entries are joined with the default
	// ", " separator.
	sManga.genre = genre.orEmpty().joinToString()
	sManga.status = status.toInt()
	sManga.thumbnail_url = thumbnailUrl
	sManga.initialized = initialized
	return sManga
}
