package sources

/** The source a manga comes from, as the details screen names it. */
typealias ChapterSource = eu.kanade.tachiyomi.source.Source
