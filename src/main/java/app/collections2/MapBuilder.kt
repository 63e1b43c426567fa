/*
 * Mutable map that is filled in place, then turned into a PersistentMap by build().
 */
package app.collections2

interface MapBuilder<K, V> : MutableMap<K, V> {
    fun build(): PersistentMap<K, V>
}
