/*
 * Copies this manga's chapter filter, sort and display settings into the library-wide default
 * preferences. It may then call defaultChapterFlags.applyToAll and finally shows a confirmation
 * snackbar. Most settings are stored as the matching masked bits of chapterFlags.
 */
package app.cover

import core.stringResource
import i18n.StringIds
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class SaveChapterFilterDefaults(
  private val presenter: MangaScreenModel2,
  private val manga: remote.Manga,
  private val refreshAfterSave: Boolean,
) {
  suspend fun run() {
    with(presenter) {
      // Each mask keeps only that setting's bits. For example, flags 0x1A store 0x2 for read and
      // 0x18 for downloaded.
      libraryPreferences.preferenceStore.getLong(0L, "default_chapter_filter_by_read").set(
        manga.chapterFlags and 0x6L,
      )
      libraryPreferences.preferenceStore.getLong(0L, "default_chapter_filter_by_downloaded").set(
        manga.chapterFlags and 0x18L,
      )
      libraryPreferences.preferenceStore.getLong(0L, "default_chapter_filter_by_bookmarked").set(
        manga.chapterFlags and 0x60L,
      )
      libraryPreferences.preferenceStore.getLong(0L, "default_chapter_sort_by_source_or_number").set(
        manga.sortingMode(),
      )
      libraryPreferences.preferenceStore.getLong(0L, "default_chapter_display_by_name_or_number").set(
        manga.chapterFlags and 0x100000L,
      )
      // The value is stored inverted: descending saves 0 and ascending saves 1.
      libraryPreferences.preferenceStore.getLong(0L, "default_chapter_sort_by_ascending_or_descending").set(
        if (manga.sortDescending()) 0L else 1L,
      )
      if (refreshAfterSave) {
        // NonCancellable lets applyToAll finish even if the calling scope is cancelled partway
        // through.
        withContext(NonCancellable) { defaultChapterFlags.applyToAll() }
      }
      val message = stringResource(context, StringIds.default_chapter_settings_saved)
      snackbarHostState.showSnackbar(message)
    }
  }
}
