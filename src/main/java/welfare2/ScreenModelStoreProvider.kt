/*
 * Function object that ignores its key and always returns the shared ScreenModelStore singleton.
 */
package welfare2

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreProvider : Function1<String, ScreenModelStore> {
    override fun invoke(key: String): ScreenModelStore {
        return ScreenModelStore
    }

    companion object {
        val INSTANCE = ScreenModelStoreProvider()
    }
}
