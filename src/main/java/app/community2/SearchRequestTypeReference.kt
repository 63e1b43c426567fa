/*
 * A type token that lets Injekt look up AccountUserPreferences by its full generic type.
 */
package app.community2

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class SearchRequestTypeReference : FullTypeReference<AccountUserPreferences>()
