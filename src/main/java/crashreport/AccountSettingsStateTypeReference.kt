/*
 * Captures AccountSettingsState's full type so Injekt can resolve it.
 */
package crashreport

import app.flow2.AccountSettingsState

import uy.kohesive.injekt.api.FullTypeReference

internal class AccountSettingsStateTypeReference: FullTypeReference<AccountSettingsState>()
