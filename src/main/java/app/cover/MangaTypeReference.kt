/*
 * Captures the full ProgressPreferences type as an Injekt type reference for lookups.
 */
package app.cover

import prefs.ProgressPreferences
import uy.kohesive.injekt.api.FullTypeReference

class MangaTypeReference :
    FullTypeReference<ProgressPreferences>()
