/*
 * Captures the ExtensionRepository type as an Injekt full type reference.
 */
package app.payment

import app.finance.ExtensionRepository
import uy.kohesive.injekt.api.FullTypeReference

class SourceModelTypeReference : FullTypeReference<ExtensionRepository>()
