/*
 * Builds a DayItem over the database categories for a fixed time, using one of two set
 * configurations picked by mode.
 */
package app.subscription

import data.DayItem
import database.Database
import effect.SaveProfileEffect
import flow.ComposedModifierFactory
import storage.DatabaseAccess

// mode picks which of the two category queries is built for the given time
class ListSubscriber(
    val time: Long,
    val holder: DatabaseHolder,
    val mode: Int
) : (DatabaseAccess) -> Any? {
    override fun invoke(it: DatabaseAccess): Any? {
        // The cast is unchecked, so a DatabaseAccess that is not a Database throws
        // ClassCastException here.
        val database = it as Database
        return when (mode) {
            // Mode 0 uses SaveProfileEffect code 4, factory value 11 and final argument 0; any
            // other mode, such as 2 or -1, uses 5, 12 and 1.
            0 -> DayItem(
                database.categories,
                time,
                ComposedModifierFactory(SaveProfileEffect(holder, 4), 11),
                0
            )
            else -> DayItem(
                database.categories,
                time,
                ComposedModifierFactory(SaveProfileEffect(holder, 5), 12),
                1
            )
        }
    }
}
