/*
 * Captures the full generic type of AccountUserPreferences for Injekt lookups.
 */
package app.community2

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class ConfigTypeReference : FullTypeReference<AccountUserPreferences>()
