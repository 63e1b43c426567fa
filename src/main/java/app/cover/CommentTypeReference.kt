/*
 * Captures the full SettingsService type as an Injekt type reference for registry lookups.
 */
package app.cover

import app.cache.scan.SettingsService
import uy.kohesive.injekt.api.FullTypeReference

class CommentTypeReference :
    FullTypeReference<SettingsService>()
