/*
 * Function object that maps a key string to Voyager's ScreenModelStore, with two shared preset
 * instances.
 */
package app.ui.library

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreFactory(
    private val kind: Int,
) : (String) -> ScreenModelStore {
    override fun invoke(it: String): ScreenModelStore = when (kind) {
        0 -> ScreenModelStore
        else -> ScreenModelStore
    }

    /**
     * Kinds 0 and 1 both reach the same ScreenModelStore object.
     */
    companion object {
        val INSTANCE_DEFAULT = ScreenModelStoreFactory(0)

        val INSTANCE_ALT = ScreenModelStoreFactory(1)
    }
}
