/*
 * Each of the nine companion values, factory0 to factory8, wraps a fixed index. Calling one looks
 * up the matching type in Injekt.
 */
package app.di2

import uy.kohesive.injekt.Injekt

// Resolves one dependency from the global Injekt scope, selected by index.
class InjektProvider(private val index: Int) : () -> Any? {

    /**
     * Each call builds a new type-reference object and passes its type to Injekt.getInstance.
     * Indexes 0 to 7 are matched one by one. Any other index, including 8, negatives or larger
     * values, falls to the last branch.
     */
    override fun invoke(): Any? = when(index) {
        0 -> Injekt.getInstance(ScreenModelStateHolder().type)
        1 -> Injekt.getInstance(PasswordRepositoryTypeReference().type)
        2 -> Injekt.getInstance(BoxDefaults().type)
        3 -> Injekt.getInstance(BoxMeasurePolicy().type)
        4 -> Injekt.getInstance(CardScope().type)
        5 -> Injekt.getInstance(TagChips().type)
        6 -> Injekt.getInstance(ErrorMapper().type)
        7 -> Injekt.getInstance(PasswordScreenModel().type)
        else -> Injekt.getInstance(PaymentBlocksKt().type)
    }

    companion object {
        @JvmStatic
        val factory0 = InjektProvider(0)

        @JvmStatic
        val factory1 = InjektProvider(1)

        @JvmStatic
        val factory2 = InjektProvider(2)

        @JvmStatic
        val factory3 = InjektProvider(3)

        @JvmStatic
        val factory4 = InjektProvider(4)

        @JvmStatic
        val factory5 = InjektProvider(5)

        @JvmStatic
        val factory6 = InjektProvider(6)

        @JvmStatic
        val factory7 = InjektProvider(7)

        @JvmStatic
        val factory8 = InjektProvider(8)
    }
}
