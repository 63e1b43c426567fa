/*
 * Fetches fresh details for the screen's manga from its source, converting the local manga with
 * toSManga first. It then passes the local and network copies, the sourceOnly flag and the
 * injected SettingsService to updateMangaDetails and returns that call's result.
 */
package app.cover

import app.cache.scan.SettingsService
import mapper.toSManga
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

private suspend fun fetchMangaDetails(
    state: MangaScreenState.Success,
    owner: MangaScreenModel,
    sourceOnly: Boolean,
): Any? {
    val networkManga = state.source.getMangaDetails(state.manga.toSManga())
    return owner.progressPreferences.updateMangaDetails(
        localManga = state.manga,
        networkManga = networkManga,
        sourceOnly = sourceOnly,
        scanPreferences = Injekt.get<SettingsService>(),
    )
}
