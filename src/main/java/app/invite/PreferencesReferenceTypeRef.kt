/*
 * Type token that lets Injekt resolve AccountUserPreferences by its full generic type.
 */
package app.invite

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class PreferencesReferenceTypeRef : FullTypeReference<AccountUserPreferences>()
