/*
 * Subclassing FullTypeReference captures the full generic type AccountUserPreferences for Injekt
 * lookups.
 */
package app.cover

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class ReporterTypeReference : FullTypeReference<AccountUserPreferences>()
