/*
 * Captures the full FavoriteSyncApi type as an Injekt type reference.
 */
package app.librarysync

import app.dto.FavoriteSyncApi
import uy.kohesive.injekt.api.FullTypeReference

class ApiClientTypeRef : FullTypeReference<FavoriteSyncApi>()
