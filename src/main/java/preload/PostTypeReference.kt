package preload

import accountsettings.AccountSettingsViewModel
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Carries the full generic type of AccountSettingsViewModel so Injekt can resolve it by type.
 */
class PostTypeReference : FullTypeReference<AccountSettingsViewModel>()
