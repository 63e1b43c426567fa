/*
 * Holds two untyped lists, popular and latest, as one cached value.
 */
package app.home

data class HomeCachePayload(val popular: List<Any?>, val latest: List<Any?>)
