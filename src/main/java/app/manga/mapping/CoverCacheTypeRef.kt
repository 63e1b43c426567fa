/*
 * Type token that lets Injekt resolve the SettingsService instance by its full type.
 */
package app.manga.mapping

import app.cache.scan.SettingsService
import uy.kohesive.injekt.api.FullTypeReference

class CoverCacheTypeRef : FullTypeReference<SettingsService>()
