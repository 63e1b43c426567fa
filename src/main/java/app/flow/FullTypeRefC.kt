/*
 * Subclassing FullTypeReference captures AppPreferences as a full type token for Injekt.
 */
package app.flow

import app.prefs.AppPreferences

import uy.kohesive.injekt.api.FullTypeReference

class FullTypeRefC : FullTypeReference<AppPreferences>()
