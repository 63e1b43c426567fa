/*
 * Injekt type token that keeps the full type AccountUserPreferences for dependency lookups.
 */
package app.community2

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

internal class NetworkHelperTypeRef : FullTypeReference<AccountUserPreferences>()
