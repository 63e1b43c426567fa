/*
 * Captures AccountUserPreferences' full type; NetworkSyncJob resolves its preferences through it.
 */
package app.startup2

import app.prefs.AccountUserPreferences

import uy.kohesive.injekt.api.FullTypeReference

internal class SyncServiceTypeRef : FullTypeReference<AccountUserPreferences>()
