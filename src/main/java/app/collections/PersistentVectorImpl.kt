/*
 * Keeps a list of more than 32 elements as a trie of 32-slot arrays under root, plus a tail array
 * for the last block. Reads either index the tail directly or walk down from root, using five
 * index bits per level. The builder and iterators get the same root, tail and shift.
 */
package app.collections

import app.ui.compose.ImageDrawer

import util.extractFiveBits

internal class PersistentVectorImpl<E>(
    internal val root: Array<Any?>,
    internal val tail: Array<Any?>,
    override val size: Int,
    internal val shift: Int,
) : PersistentVectorBase<E>() {
    init {
        require(size > 32) { "Trie-based persistent vector should have at least 33 elements, got $size" }
    }

    override fun builder(): ItemList<E> {
        return ItemList(this, root, tail, shift)
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun get(index: Int): E {
        ImageDrawer.checkElementIndex(index, size)
        // Indices past the last full 32-element block are stored in the tail
        if (((size - 1) and 0x1f.inv()) <= index) {
            // For size 40, (39 and 0x1f.inv()) is 32, so indices 32 to 39 land here, and index 33
            // reads tail[1].
            return tail[index and 0x01f] as E
        }
        var node: Array<Any?> = root
        for (level in shift downTo 1 step 5) {
            node = node[index extractFiveBits level] as Array<Any?>
        }
        return node[index and 0x01f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        ImageDrawer.checkPositionIndex(index, size)
        return PersistentVectorIterator(root, tail, index, size, (shift / 5) + 1)
    }
}
