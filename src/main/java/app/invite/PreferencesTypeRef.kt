/*
 * Used by InviteCodeScreenModel2 to fetch AccountUserPreferences from Injekt.
 */
package app.invite

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class PreferencesTypeRef : FullTypeReference<AccountUserPreferences>()
