package app.source

import eu.kanade.tachiyomi.source.Source

/** Looks sources up by id. */
interface SourceManager {
    fun get(sourceKey: Long): Source?
}
