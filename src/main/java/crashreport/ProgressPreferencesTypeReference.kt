/*
 * Captures ProgressPreferences' full type so Injekt can resolve it.
 */
package crashreport

import prefs.ProgressPreferences

import uy.kohesive.injekt.api.FullTypeReference

internal class ProgressPreferencesTypeReference: FullTypeReference<ProgressPreferences>()
