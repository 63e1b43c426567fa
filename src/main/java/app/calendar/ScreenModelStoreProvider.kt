/*
 * Returns the single ScreenModelStore object whatever key is passed.
 */
package app.calendar

import cafe.adriel.voyager.core.model.ScreenModelStore

object ScreenModelStoreProvider : (String) -> ScreenModelStore {
    override fun invoke(key: String): ScreenModelStore = ScreenModelStore
}
