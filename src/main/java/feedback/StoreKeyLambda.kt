/*
 * Maps any String to the ScreenModelStore object. All three kind branches return it, and the
 * companion keeps instances for kinds 0 to 2.
 */
package feedback

import cafe.adriel.voyager.core.model.ScreenModelStore

class StoreKeyLambda(private val kind: Int) : (String) -> Any {
    override fun invoke(it: String) = when (kind) {
        0 -> ScreenModelStore
        1 -> ScreenModelStore
        else -> ScreenModelStore
    }

    companion object {
        val DEFAULT_KEY = StoreKeyLambda(0)
        val ALT_KEY_1 = StoreKeyLambda(1)
        val ALT_KEY_2 = StoreKeyLambda(2)
    }
}
