/*
 * Supplies the full generic type used to look up LegacyUserApi in Injekt.
 */
package account

import account2.LegacyUserApi
import uy.kohesive.injekt.api.FullTypeReference

class DeleteAccountTypeRef: FullTypeReference<LegacyUserApi>()
