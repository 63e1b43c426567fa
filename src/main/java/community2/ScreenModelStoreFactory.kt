/*
 * Wraps the ScreenModelStore object as a function from a string key. The companion holds one
 * prebuilt instance per kind from 0 to 6. Every branch of invoke returns that same object, so
 * neither the kind nor the key changes the result.
 */
package community2

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreFactory(private val kind: Int) :
    (String) -> ScreenModelStore {
    override fun invoke(it: String): ScreenModelStore = when (kind) {
        0 -> ScreenModelStore
        1 -> ScreenModelStore
        2 -> ScreenModelStore
        3 -> ScreenModelStore
        4 -> ScreenModelStore
        5 -> ScreenModelStore
        else -> ScreenModelStore
    }

    companion object {
        val zeroStore: ScreenModelStoreFactory = ScreenModelStoreFactory(0)
        val oneStore: ScreenModelStoreFactory = ScreenModelStoreFactory(1)
        val twoStore: ScreenModelStoreFactory = ScreenModelStoreFactory(2)
        val threeStore: ScreenModelStoreFactory = ScreenModelStoreFactory(3)
        val fourStore: ScreenModelStoreFactory = ScreenModelStoreFactory(4)
        val fiveStore: ScreenModelStoreFactory = ScreenModelStoreFactory(5)
        val sixStore: ScreenModelStoreFactory = ScreenModelStoreFactory(6)
    }
}
