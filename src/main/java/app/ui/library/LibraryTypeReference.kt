/*
 * Injekt type reference that keeps the full ProgressPreferences type for lookups.
 */
package app.ui.library

import prefs.ProgressPreferences
import uy.kohesive.injekt.api.FullTypeReference

class LibraryTypeReference : FullTypeReference<ProgressPreferences>()
