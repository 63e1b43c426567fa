/*
 * Captures the full generic type AccountUserPreferences as an Injekt type reference.
 */
package community2

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class CategoryTypeRef : FullTypeReference<AccountUserPreferences>()
