/*
 * Pairs a chapter key with an integer offset as a value. Equality needs both to match, and the
 * hash is chapterKey's hash times 31 plus the offset's hash; for example, an offset of 5 adds 5.
 */
package app.comment

class SortAnchor {
    val chapterKey: String
    val offset: Int

    constructor(chapterKey: String, offset: Int) {
        this.chapterKey = chapterKey
        this.offset = offset
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SortAnchor) {
            return false
        }
        if (this.chapterKey != other.chapterKey) {
            return false
        }
        return this.offset == other.offset
    }

    override fun hashCode(): Int {
        return this.chapterKey.hashCode() * 31 + Integer.hashCode(this.offset)
    }

    override fun toString(): String {
        return "SortAnchor(chapterKey=" + this.chapterKey + ", offset=" + this.offset + ")"
    }
}
