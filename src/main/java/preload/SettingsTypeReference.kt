package preload

import uy.kohesive.injekt.api.FullTypeReference
import welfare.WelfareViewModel

/**
 * Carries the full generic type of WelfareViewModel so Injekt can resolve it by type.
 */
class SettingsTypeReference : FullTypeReference<WelfareViewModel>()
