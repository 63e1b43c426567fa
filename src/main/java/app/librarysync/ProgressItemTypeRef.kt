/*
 * Captures the full GetMangaByUrlAndSourceId type as an Injekt type reference.
 */
package app.librarysync

import model.GetMangaByUrlAndSourceId
import uy.kohesive.injekt.api.FullTypeReference

class ProgressItemTypeRef : FullTypeReference<GetMangaByUrlAndSourceId>()
