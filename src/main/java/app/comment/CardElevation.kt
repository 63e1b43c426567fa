/*
 * Type token that lets Injekt resolve the AppPreferences instance by its full generic type.
 */
package app.comment

import preference.AppPreferences
import uy.kohesive.injekt.api.FullTypeReference

class CardElevation : FullTypeReference<AppPreferences>()
