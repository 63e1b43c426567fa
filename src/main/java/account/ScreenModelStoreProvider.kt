/*
 * Singleton function object that ignores its key and always returns the shared ScreenModelStore
 * object.
 */
package account

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreProvider private constructor() : (String) -> ScreenModelStore {

    companion object {
        val instance = ScreenModelStoreProvider()
    }

    override fun invoke(key: String): ScreenModelStore {
        return ScreenModelStore
    }
}
