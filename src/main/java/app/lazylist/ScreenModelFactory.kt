/*
 * Two factory lambdas ignore their String argument and both return ScreenModelStore.
 */
package app.lazylist

import cafe.adriel.voyager.core.model.ScreenModelStore

val defaultFactory: (String) -> ScreenModelStore = { _: String -> ScreenModelStore }
val secondaryFactory: (String) -> ScreenModelStore = { _: String -> ScreenModelStore }
