/*
 * Extends the read-only ItemList with builder(), which returns the separate app.collections
 * ItemList type.
 */
package app.collections2

interface ChapterRepository<E> : ItemList<E> {
    fun builder(): app.collections.ItemList<E>
}
