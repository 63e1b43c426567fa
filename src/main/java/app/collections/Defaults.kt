package app.collections

import kotlinx.collections.immutable.persistentListOf

/** Shared empty values. */
object Defaults {
    /** The welfare list before its first load: no items. */
    val initial = persistentListOf<Any>()
}
