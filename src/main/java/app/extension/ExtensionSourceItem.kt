/*
 * Pairs a chapter source with its enabled flag and labelAsName flag.
 */
package app.extension

import eu.kanade.tachiyomi.source.Source as ChapterSource

data class ExtensionSourceItem(
    val source: ChapterSource,
    val enabled: Boolean,
    val labelAsName: Boolean
)
