/*
 * Keeps an in-memory map from id to manga, which the list screens fill through put and MangaScreen
 * reads with get.
 */
package app.manga

import java.util.concurrent.ConcurrentHashMap
import remote.Manga

/**
 * The manga the lists have shown in this run, by id: [MangaScreen] is opened with an id only, and finds here the
 * source and url to load it from.
 */
object MangaStore {
    /**
     * A concurrent map, so puts and gets from different threads need no locking. A later put with
     * the same id replaces the entry.
     */
    private val byId = ConcurrentHashMap<Long, Manga>()

    fun put(manga: Manga): Manga {
        byId[manga.id] = manga
        return manga
    }

    /**
     * Returns null for an id that no put has stored in this process.
     */
    fun get(id: Long): Manga? = byId[id]
}
