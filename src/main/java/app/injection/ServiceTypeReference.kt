/*
 * Captures the full generic type of SettingsService for Injekt lookups.
 */
package app.injection

import app.cache.scan.SettingsService
import uy.kohesive.injekt.api.FullTypeReference

class ServiceTypeReference : FullTypeReference<SettingsService>()
