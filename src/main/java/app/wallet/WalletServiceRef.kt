/*
 * Injekt type token that resolves ExtensionRepository by its full type.
 */
package app.wallet

import app.finance.ExtensionRepository
import uy.kohesive.injekt.api.FullTypeReference

class WalletServiceRef : FullTypeReference<ExtensionRepository>()
