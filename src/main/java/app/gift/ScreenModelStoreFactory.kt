/*
 * Function object that ignores its key and always returns the ScreenModelStore singleton.
 */
package app.gift

import cafe.adriel.voyager.core.model.ScreenModelStore

/**
 * 提供ScreenModelStore实例的工厂对象
 */
internal object ScreenModelStoreFactory : (String) -> ScreenModelStore {
    override fun invoke(key: String): ScreenModelStore {
        return ScreenModelStore
    }
}
