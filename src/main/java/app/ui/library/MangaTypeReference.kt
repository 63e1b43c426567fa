/*
 * Injekt type reference that keeps the full MangaRepository type for lookups.
 */
package app.ui.library

import manga.MangaRepository
import uy.kohesive.injekt.api.FullTypeReference

class MangaTypeReference : FullTypeReference<MangaRepository>()
