/*
 * Carries the full type ExtensionRepository as an Injekt type reference.
 */
package app.wallet

import app.finance.ExtensionRepository
import uy.kohesive.injekt.api.FullTypeReference

class WalletServiceTypeReference : FullTypeReference<ExtensionRepository>()
