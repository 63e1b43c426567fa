/*
 * Subclass of Injekt's FullTypeReference whose type argument is AccountUserPreferences.
 */
package community2

import app.prefs.AccountUserPreferences
import uy.kohesive.injekt.api.FullTypeReference

public class ThirdTypeReference : FullTypeReference<AccountUserPreferences>()
