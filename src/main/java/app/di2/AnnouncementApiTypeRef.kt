/*
 * Wraps AnnouncementApi as a full Injekt type reference for generic lookups.
 */
package app.di2

import app.dto.AnnouncementApi
import uy.kohesive.injekt.api.FullTypeReference

class AnnouncementApiTypeRef : FullTypeReference<AnnouncementApi>()
