/*
 * Lets this package refer to remote.Manga by the plain name Manga.
 */
package manga

typealias Manga = remote.Manga
