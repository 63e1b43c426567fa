/*
 * Serves Voyager's ScreenModelStore object as a function of a store name; every variant and every
 * name yield the same object.
 */
package app.lottery

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreLambda(
    private val variant: Int,
) : Function1<String, ScreenModelStore> {
    override fun invoke(storeName: String): ScreenModelStore =
        when (variant) {
            0 -> ScreenModelStore
            else -> ScreenModelStore
        }

    companion object {
        val PRIMARY: ScreenModelStoreLambda =
            ScreenModelStoreLambda(0)

        val SECONDARY: ScreenModelStoreLambda =
            ScreenModelStoreLambda(1)
    }
}
