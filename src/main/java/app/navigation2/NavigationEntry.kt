package app.navigation2

/**
 * The singleton that app.ui.ListSizeSupplier's last kind loads before it returns its list; no
 * file reads a member of it.
 */
object NavigationEntry
