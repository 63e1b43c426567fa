/*
 * Function object that ignores its string argument and always returns the ScreenModelStore
 * singleton.
 */
package app.register

import cafe.adriel.voyager.core.model.ScreenModelStore

object ScreenModelStoreProvider : (String) -> ScreenModelStore {
    override fun invoke(it: String): ScreenModelStore = ScreenModelStore
}
