/*
 * Type token that getTriStateFilter uses to fetch AppPreferences from Injekt.
 */
package app.manga.mapping

import preference.AppPreferences
import uy.kohesive.injekt.api.FullTypeReference

class PreferenceTypeRef : FullTypeReference<AppPreferences>()
