/*
 * A DialogState variant pairing one Manga with a list of other Manga entries.
 */
package app.cover

import remote.Manga

data class DuplicateManga(
    val manga: Manga,
    val duplicates: List<Manga>,
) : DialogState
