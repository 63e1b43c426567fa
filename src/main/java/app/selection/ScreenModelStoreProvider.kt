/*
 * Single-argument function that ignores its String argument and returns the ScreenModelStore
 * object; INSTANCE is a ready instance of arity 1.
 */
package app.selection

import cafe.adriel.voyager.core.model.ScreenModelStore
import kotlin.jvm.internal.Lambda

class ScreenModelStoreProvider(arity: Int) : Lambda<ScreenModelStore>(arity), (String) -> ScreenModelStore {
    companion object {
        @JvmField
        val INSTANCE = ScreenModelStoreProvider(1)
    }

    override fun invoke(it: String): ScreenModelStore {
        return ScreenModelStore
    }
}
