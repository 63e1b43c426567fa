/*
 * Captures the full generic type GetMangaByUrlAndSourceId as an Injekt type reference.
 */
package community2

import model.GetMangaByUrlAndSourceId
import uy.kohesive.injekt.api.FullTypeReference

class NavigatorTypeRef : FullTypeReference<GetMangaByUrlAndSourceId>()
