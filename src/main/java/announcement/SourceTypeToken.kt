/*
 * Captures the full generic type of AnnouncementApi as an Injekt lookup key.
 */
package announcement

import app.dto.AnnouncementApi
import uy.kohesive.injekt.api.FullTypeReference

class SourceTypeToken : FullTypeReference<AnnouncementApi>()
