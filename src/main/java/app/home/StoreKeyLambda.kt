/*
 * Returns the ScreenModelStore object for any string key and kind; the companion exposes shared
 * instances with kinds 0 and 1.
 */
package app.home

import cafe.adriel.voyager.core.model.ScreenModelStore

class StoreKeyLambda(private val kind: Int) : Function1<String, ScreenModelStore> {
    override fun invoke(it: String): ScreenModelStore =
        when (kind) { 0 -> ScreenModelStore; else -> ScreenModelStore }

    companion object {
        val storeProvider = StoreKeyLambda(0)
        val storeProviderAlt = StoreKeyLambda(1)
    }
}
