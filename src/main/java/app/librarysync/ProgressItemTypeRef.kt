package app.librarysync

import app.model.GetMangaByUrlAndSourceId
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Injekt type token for resolving GetMangaByUrlAndSourceId.
 */
class ProgressItemTypeRef : FullTypeReference<GetMangaByUrlAndSourceId>()
