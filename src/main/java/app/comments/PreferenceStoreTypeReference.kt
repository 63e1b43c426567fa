package app.comments

import model.GetMangaByUrlAndSourceId
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Carries the full generic type of GetMangaByUrlAndSourceId so Injekt can resolve it by type.
 */
class PreferenceStoreTypeReference : FullTypeReference<GetMangaByUrlAndSourceId>()
