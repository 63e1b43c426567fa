package extensionlist

import extensionmodel.ExtensionInfo
import extensionmodel.InstalledExtensionInfo

/** The extensions screen's groups: installed ones with an update, the other installed ones, the ones to install. */
data class ExtensionGroups(
    val updates: List<InstalledExtensionInfo>,
    val installed: List<InstalledExtensionInfo>,
    val available: List<ExtensionInfo>,
)
