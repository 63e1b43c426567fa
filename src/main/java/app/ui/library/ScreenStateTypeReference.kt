/*
 * Injekt type reference that keeps the full ModuleRegistry type for lookups.
 */
package app.ui.library

import app.feature.modules.ModuleRegistry
import uy.kohesive.injekt.api.FullTypeReference

class ScreenStateTypeReference : FullTypeReference<ModuleRegistry>()
