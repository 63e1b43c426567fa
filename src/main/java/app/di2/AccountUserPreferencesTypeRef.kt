/*
 * Wraps AccountUserPreferences as a full Injekt type reference for generic lookups.
 */
package app.di2

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class AccountUserPreferencesTypeRef : FullTypeReference<AccountUserPreferences>()
