/*
 * Injekt type key for AccountUserPreferences, which the post-login sync uses.
 */
package app.register

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

class LoginServiceTypeReference : FullTypeReference<AccountUserPreferences>()
