/*
 * Predicate that accepts an item only when its flagged is false.
 */
package app.reader.bind

import app.extension.ExtensionSourceItem

object NotFlaggedPredicate : (ExtensionSourceItem) -> Boolean {
    override fun invoke(it: ExtensionSourceItem): Boolean {
        return !it.flagged
    }
}
