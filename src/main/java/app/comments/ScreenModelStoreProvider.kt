/*
 * Ignores its String argument and always returns the ScreenModelStore object.
 */
package app.comments

import cafe.adriel.voyager.core.model.ScreenModelStore

private object ScreenModelStoreProvider : (String) -> ScreenModelStore {
    override operator fun invoke(it: String): ScreenModelStore
        = ScreenModelStore
}
