/*
 * Subclass of Injekt's FullTypeReference whose type argument is GetMangaByUrlAndSourceId.
 */
package community2

import model.GetMangaByUrlAndSourceId
import uy.kohesive.injekt.api.FullTypeReference

public class SecondTypeReference : FullTypeReference<GetMangaByUrlAndSourceId>()
