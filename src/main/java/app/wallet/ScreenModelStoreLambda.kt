/*
 * Maps any String to the ScreenModelStore object and ignores the argument. The companion holds
 * five shared instances for kinds 0 to 4, and all of them return the same object.
 */
package app.wallet

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreLambda(
    val kind: Int,
) : Function1<String, ScreenModelStore> {
    override fun invoke(
        it: String
    ): ScreenModelStore {
        // Every branch, including else, returns the identical value, so kind never changes the
        // result.
        return when (kind) {
            0 -> ScreenModelStore
            1 -> ScreenModelStore
            2 -> ScreenModelStore
            3 -> ScreenModelStore
            else -> ScreenModelStore
        }
    }

    companion object {
        val keyOne: ScreenModelStoreLambda = ScreenModelStoreLambda(0)
        val keyTwo: ScreenModelStoreLambda = ScreenModelStoreLambda(1)
        val keyThree: ScreenModelStoreLambda = ScreenModelStoreLambda(2)
        val keyFour: ScreenModelStoreLambda = ScreenModelStoreLambda(3)
        val keyFive: ScreenModelStoreLambda = ScreenModelStoreLambda(4)
    }
}
