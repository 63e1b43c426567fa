/*
 * Read-only Map alias, covariant in values, so ReadOnlyMap<K, String> fits ReadOnlyMap<K, Any>.
 */
package app.collections2

interface ReadOnlyMap<K, out V> : Map<K, V>
