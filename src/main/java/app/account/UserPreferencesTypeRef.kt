/*
 * Full generic type token for looking up AccountUserPreferences through Injekt.
 */
package app.account

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class UserPreferencesTypeRef : FullTypeReference<AccountUserPreferences>()
