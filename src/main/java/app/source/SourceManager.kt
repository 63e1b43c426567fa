/*
 * Looks up sources by id.
 */
package app.source

import eu.kanade.tachiyomi.source.Source

/** Looks sources up by id. */
interface SourceManager {
    /**
     * Gives null for an unknown id.
     */
    fun get(sourceKey: Long): Source?

    /** The name the first commit's callers use. */
    fun getSource(sourceKey: Long): Source? = get(sourceKey)
}
