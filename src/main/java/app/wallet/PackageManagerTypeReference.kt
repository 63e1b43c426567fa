/*
 * Captures the full ExtensionRepository type so Injekt can resolve it by type.
 */
package app.wallet

import app.finance.ExtensionRepository
import uy.kohesive.injekt.api.FullTypeReference

class PackageManagerTypeReference : FullTypeReference<ExtensionRepository>()
