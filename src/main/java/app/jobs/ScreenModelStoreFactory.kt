/*
 * Ignores its String argument and always returns the ScreenModelStore object; the companion's
 * instance is meant to be shared.
 */
package app.jobs

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreFactory : (String) -> ScreenModelStore {
    override fun invoke(it: String): ScreenModelStore = ScreenModelStore
    companion object {
        val instance = ScreenModelStoreFactory()
    }
}
