/*
 * Type reference that lets Injekt resolve AppPreferences by its full type.
 */
package app.comment

import app.compose.AppPreferences
import uy.kohesive.injekt.api.FullTypeReference

class SheetTypeToken : FullTypeReference<AppPreferences>()
