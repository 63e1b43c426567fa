/*
 * Function object that ignores the id and always returns the ScreenModelStore object itself.
 */
package app.purchase

import cafe.adriel.voyager.core.model.ScreenModelStore

object ScreenModelStoreProvider: (String) -> ScreenModelStore {
    override fun invoke(id: String): ScreenModelStore = ScreenModelStore
}
