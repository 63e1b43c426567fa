/*
 * Models a source's search filters as a sealed family of typed holders, each with a name and a
 * mutable state that the user's choice is written into. FilterList wraps them and behaves as a
 * read-only list by delegation.
 */
package eu.kanade.tachiyomi.source.model

/** A search filter a source offers; [state] is what the user picked. */
sealed class Filter<T>(val name: String, var state: T) {
    /**
     * Header and Separator carry no choice; their state is a fixed 0 typed as Any.
     */
    open class Header(name: String) : Filter<Any>(name, 0)
    open class Separator(name: String = "") : Filter<Any>(name, 0)
    /**
     * The state is an index into values, 0 by default, which picks the first entry.
     */
    abstract class Select<V>(name: String, val values: Array<V>, state: Int = 0) : Filter<Int>(name, state)
    abstract class Text(name: String, state: String = "") : Filter<String>(name, state)
    abstract class CheckBox(name: String, state: Boolean = false) : Filter<Boolean>(name, state)
    /**
     * The state holds one of the three constants below and starts as ignored.
     */
    abstract class TriState(name: String, state: Int = STATE_IGNORE) : Filter<Int>(name, state) {
        companion object {
            const val STATE_IGNORE = 0
            const val STATE_INCLUDE = 1
            const val STATE_EXCLUDE = 2
        }
    }
    abstract class Group<V>(name: String, state: List<V>) : Filter<List<V>>(name, state)
}

/** The filters of one search. */
data class FilterList(val list: List<Filter<*>>) : List<Filter<*>> by list {
    /**
     * No arguments give emptyList(); otherwise asList wraps the array as a list without copying
     * it.
     */
    constructor(vararg fs: Filter<*>) : this(if (fs.isNotEmpty()) fs.asList() else emptyList())
}
