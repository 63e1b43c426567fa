/*
 * Navigation payload pairing a new manga with an optional old one.
 */
package app.cover

import remote.Manga

data class Migrate(
    val newManga: Manga,
    val oldManga: Manga?,
) : NavigationMarker
