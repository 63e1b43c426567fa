/*
 * Aliases covercache.CoverCache so this package can name it CoverCache.
 */
package cache

typealias CoverCache = covercache.CoverCache
