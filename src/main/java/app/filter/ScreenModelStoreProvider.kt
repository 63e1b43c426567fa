/*
 * Maps any Voyager key to the single shared ScreenModelStore object, ignoring the key.
 */
package app.filter

import cafe.adriel.voyager.core.model.ScreenModelStore

object ScreenModelStoreProvider : (String) -> ScreenModelStore {
    override fun invoke(voyagerKey: String) = ScreenModelStore
}
