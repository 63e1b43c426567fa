/*
 * Captures the full ProgressPreferences type as an Injekt type reference.
 */
package app.librarysync

import prefs.ProgressPreferences
import uy.kohesive.injekt.api.FullTypeReference

class ProgressPrefsTypeRef : FullTypeReference<ProgressPreferences>()
