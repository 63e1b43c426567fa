/*
 * Type token that lets Injekt resolve AppPreferences by its full generic type.
 */
package app.flow

import prefs.AppPreferences
import uy.kohesive.injekt.api.FullTypeReference

class DownloadTypeReference : FullTypeReference<AppPreferences>()
