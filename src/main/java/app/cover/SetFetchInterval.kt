/*
 * Navigation marker value carrying a single manga, compared by value.
 */
package app.cover

import remote.Manga

data class SetFetchInterval(
    val manga: Manga,
) : NavigationMarker
