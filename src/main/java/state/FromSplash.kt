/*
 * An ImageDrawer state holding an optional version, stored as the default state after an update
 * check.
 */
package state

import app.model.Version
import app.ui.compose.ImageDrawer

data class FromSplash(
    val version: Version?,
) : ImageDrawer()
