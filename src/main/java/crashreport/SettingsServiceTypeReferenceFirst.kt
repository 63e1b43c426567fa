/*
 * Captures SettingsService's full type so Injekt can resolve it.
 */
package crashreport

import app.cache.scan.SettingsService

import uy.kohesive.injekt.api.FullTypeReference

internal class SettingsServiceTypeReferenceFirst: FullTypeReference<SettingsService>()
